/*
 * Checked exception that carries only a detail message and no cause.
 */
package cn.zy.framework.rx;

// 服务端约定错误时抛出的异常
public class ServerException extends Exception {

    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
