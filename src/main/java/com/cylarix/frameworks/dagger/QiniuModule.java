package com.cylarix.frameworks.dagger;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import dagger.Provides;

@dagger.Module
public class QiniuModule {
    /**
     * Not scoped, so every injection gets a new UploadManager. With the server setting set, uploads
     * go to its /qiniu/upload; otherwise to the SDK's default host.
     */
    @Provides
    UploadManager provideUploadManager() {
        String server = System.getProperty(WaspModule.SERVER_SETTING);
        if (server == null) {
            return new UploadManager();
        }
        ServiceAddress up = new ServiceAddress(server + "/qiniu/upload");
        return new UploadManager(new Configuration.Builder().zone(new Zone(up, up)).build());
    }
}
