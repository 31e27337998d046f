package cn.zy.framework.rx;

import cn.zy.framework.base.BaseRespose;
import rx.Observable;

/** Unwraps the reply envelope. */
public class RxHelper {

    /**
     * Emits data on success, even when it is null (so onNext and onCompleted still run), else
     * fails with a ServerException. Codes 101 (no data) and 102 (no more pages) are list states
     * that callers test for, so their message is the code itself; any other failure carries msg.
     */
    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        return observable -> observable.flatMap(respose -> {
            if (respose == null) {
                return Observable.error(new ServerException("服务器无响应"));
            }
            if (respose.success()) {
                return Observable.just(respose.data);
            }
            boolean listState = respose.code == 101 || respose.code == 102;
            String message = listState || respose.msg == null || respose.msg.isEmpty()
                    ? String.valueOf(respose.code) : respose.msg;
            return Observable.error(new ServerException(message));
        });
    }
}
