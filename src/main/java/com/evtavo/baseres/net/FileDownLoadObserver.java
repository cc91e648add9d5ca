/*
 * Adapts an RxJava observer to download callbacks. Subscription maps to onDownLoadStart, each
 * emitted value to onDownLoadSuccess and an error to onDownLoadFail, while onDownLoadProgress is
 * left for DownloadInterceptor to call as the body is read. saveFile copies a response body to
 * disk in 2 KB chunks, and that reading is what drives the progress calls.
 */
package com.evtavo.baseres.net;

import com.evtavo.baseres.handle.BaseObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 文件下载观察者：订阅时开始，saveFile 写入文件，成功/失败回调；下载进度由 DownloadInterceptor 按请求头 id 回调
 */
public abstract class FileDownLoadObserver<T> extends BaseObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onDownLoadStart();
    }

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
    }

    public abstract void onDownLoadStart();

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    public abstract void onDownLoadProgress(long readLength, long countLength);

    /**
     * 把响应写入 destFileDir/destFileName（目录不存在时创建，同名文件覆盖）
     */
    public File saveFile(ResponseBody responseBody, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        // An existing directory is reused; if mkdirs fails on a missing one, the method throws
        // before opening any file.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destFileDir);
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[2048];
        int len;
        try (InputStream is = responseBody.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        }
        return file;
    }
}
