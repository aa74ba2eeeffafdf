/*
 * Uploads one file as a multipart request and reports the outcome through toasts and an optional
 * UploadListener. The constructor builds its own Retrofit UserService against the upload base URL
 * held by the DanLiBean singleton, with RxJava2 call adapting and Gson parsing. reUpLoadFile sends
 * an objType form field plus the file part from getPartBody. It runs the request on the IO
 * scheduler and handles the response on the main thread, where a server code of 1 or any stream
 * error counts as failure.
 */
package com.garlazo.trainingbase.school.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garlazo.trainingbase.school.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.school.net.service.UserService;
import com.garlazo.trainingbase.school.utils.DanLiBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpLoadFileTask {
    private UserService server;
    private Context context;
    public UpLoadFileTask(Context context){
        // The URL is read once, so later changes in DanLiBean do not affect a task that already
        // exists. Retrofit rejects a null base URL, or one whose path lacks a trailing slash.
        String baseuploadurl = DanLiBean.getInstance().getBaseuploadurl();
        Log.v("this5","baseUrl  "+baseuploadurl);
        this.context = context.getApplicationContext();

        // Unlike the other task classes, this does not use the HttpClientManager client; it builds
        // a separate Retrofit instance.
        server=new Retrofit.Builder()
                .baseUrl(baseuploadurl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserService.class);

    }

     /**
      * onUploadFail carries no detail. The error message reaches the user only through the toast
      * in onError.
      */
     public interface UploadListener{
         void onUploadSuccess(GsonFileUploadBean upLoadBean);
        void onUploadFail( );
    }
    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }
    /**
     * The callbacks read this field when the response arrives, not when the upload starts, so a
     * listener set in between is the one called.
     */
    private UploadListener uploadListener;
    public	void reUpLoadFile(File file, MediaType mediaType, String Type){
        // objType travels as a plain text form field beside the file part.
        MultipartBody.Part part	= MultipartBody.Part.createFormData("objType",Type);
        // An existing File always has a non-empty absolute path, so getPartBody takes its file
        // branch. subscribeOn keeps the request off the main thread, and observeOn brings
        // callbacks back so Toast and listener code can touch the UI.
        server.upload(part,getPartBody("files",file.getAbsolutePath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GsonFileUploadBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GsonFileUploadBean upLoadBean) {
                        // Code 1 is a refused upload.
                        if (upLoadBean.getCode()==1){
                            // The toast is shown even when no listener is set.
                            Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
                            if (uploadListener!=null){
                                uploadListener.onUploadFail();
                            }
                        } else if (uploadListener!=null){
                            // Any other code, 0 for example, counts as success. With no listener
                            // the response is silently dropped.
                            uploadListener.onUploadSuccess(upLoadBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With the RxJava2 adapter, network failures, non-2xx HTTP responses and
                        // Gson parse errors all end up here. Here the listener runs before the
                        // toast.
                        if (uploadListener!=null){
                            uploadListener.onUploadFail();
                        }

                        Toast.makeText(context,"上传失败"+e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });




    }

    /**
     * Builds the part for one form field. A null or empty path gives a field with an empty value
     * and no file, so the param name is still sent. Otherwise the file name is URL-encoded as
     * UTF-8; for example, report 1.pdf becomes report+1.pdf. The catch falls back to the raw name,
     * although Java platforms must support UTF-8.
     */
    public  static MultipartBody.Part getPartBody(String param, String path) {
        File file;
        MultipartBody.Part part;
        if (TextUtils.isEmpty(path)) {
            part = MultipartBody.Part.createFormData(param, "");
        } else {
            file = new File(path);
            // The file is neither opened nor checked for existence here; OkHttp reads it only when
            // the request body is written.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            String fileName;
            try {
                fileName = URLEncoder.encode(file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                fileName = file.getName();
            }

            part = MultipartBody.Part.createFormData(param, fileName, requestFile);

        }
        return part;
    }
}
