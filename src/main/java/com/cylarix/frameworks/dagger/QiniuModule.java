package com.cylarix.frameworks.dagger;

import com.qiniu.android.storage.UploadManager;

import dagger.Provides;

@dagger.Module
public class QiniuModule {
    /**
     * Not scoped, so every injection gets a new UploadManager.
     */
    @Provides
    UploadManager provideUploadManager() {
        return new UploadManager();
    }
}
