/*
 * Collects chat messages in a static list and uploads them in batches. updateMessageList adds a
 * message and, after MAX_SAVE_NUM additions, calls upLoadMessage, which can also be called
 * directly. The upload copies the list on a new thread, turns it into JSON, signs the token and
 * sends it through Api. Only a success removes the sent messages. The uploading flag keeps one
 * upload in flight, and every change to the list locks on the list object.
 */
package com.quatenex.doctor.utils;

import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.Log;

import com.hyphenate.chat.EMMessage;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.Record;

import java.util.ArrayList;
import java.util.HashMap;

public class UpLoadMsgManager {

       /**
        * Created lazily by getUploadMessageList; the list object itself is the lock for adds,
        * removes, clears and copies.
        */
       private static ArrayList<EMMessage> mUploadMessageList; //要新增的缓存消息列表

       /**
        * Number of additions since the last upload result that triggers an upload.
        */
       private static int MAX_SAVE_NUM = 20;

       /**
        * Counts additions since the last upload succeeded or failed; it is changed without a lock.
        */
       private static int currentMessageNum = 0;

       /**
        * Volatile so that the reset in the result callbacks is seen by the next caller on any
        * thread.
        */
       private static volatile boolean uploading = false;

       /**
        * The class lock keeps two first callers from creating two separate lists.
        */
       public static synchronized ArrayList<EMMessage> getUploadMessageList() {
              if (mUploadMessageList == null) {
                     mUploadMessageList = new ArrayList<>();
              }
              return mUploadMessageList;
       }

       public static synchronized void upLoadMessage() {
              // Nothing is sent when the list is null or empty, or while an upload is in flight. The
              // upload request is built on a new background thread from a copy of the list.
              if (mUploadMessageList != null && mUploadMessageList.size() != 0 && !uploading) {
                     // Set under the class lock before the thread starts, so a second call
                     // arriving now takes the else branch.
                     uploading = true;
                     new Thread(new Runnable() {
                            @Override
                            public void run() {
                                   final ArrayList<EMMessage> messages;
                                   synchronized (mUploadMessageList) {
                                          // Taking the copy under the list lock means messages
                                          // added during the upload are neither serialized nor
                                          // removed afterwards.
                                          messages = new ArrayList<>(mUploadMessageList);
                                   }
                                   String data = JsonUtil.list2json(messages);
                                   HashMap<String, String> sign_params = new HashMap<>();
                                   sign_params.put("token", Utils.getToken());
                                   // The signature covers a map holding only the token, and the
                                   // same token is sent alongside it.
                                   String sign = SignUtil.getInstance().getSign(sign_params);
                                   Api.getUrl()
                                           .upLoadMsg(sign, Utils.getToken(), data)
                                           .compose(RxSchedulers.io_main())
                                           .compose(RxHelper.<Record>handleResult())
                                           .subscribe(new RxSubscriber<Record>() {
                                                  @Override
                                                  protected void _onNext(Record record) {
                                                         // Only the uploaded messages leave the list; those
                                                         // added meanwhile wait for the next upload. On error
                                                         // the list is kept and the counter starts again, so
                                                         // the next timer tick or twentieth message retries.
                                                         uploading = false;
                                                         currentMessageNum = 0;
                                                         synchronized (mUploadMessageList) {
                                                                // removeAll drops every occurrence of each uploaded
                                                                // message, including duplicates added twice.
                                                                mUploadMessageList.removeAll(messages);
                                                         }

                                                  }

                                                  @Override
                                                  protected void _onError(String message) {
                                                         uploading = false;
                                                         currentMessageNum = 0;
                                                  }
                                           });
                            }
                     }).start();
              } else {
                     Log.e("没有要上传的数据");
              }
       }

       /**
        * getUploadMessageList ensures the list exists before locking on it, so clearing works even
        * before any message was added.
        */
       public static void clearMessageList() {
              synchronized (getUploadMessageList()) {
                     mUploadMessageList.clear();
              }
       }

       public static void updateMessageList(EMMessage message) {
              synchronized (getUploadMessageList()) {
                     mUploadMessageList.add(message);
              }
              // Example: the 20th addition makes the count 20, which reaches the limit, so an
              // upload starts. While it runs, additions 21, 22 and so on each call upLoadMessage,
              // which returns at once until a result callback resets the count.
              currentMessageNum++;
              //如果当前消息到达最大记录数，就上传到服务器
              if (currentMessageNum >= MAX_SAVE_NUM) {
                     upLoadMessage();
              }
       }

       //从待上传列表中移除消息
       public static void removeMessageFromList(EMMessage message) {
              // remove takes out only the first matching occurrence.
              synchronized (getUploadMessageList()) {
                     mUploadMessageList.remove(message);
              }
       }
}
