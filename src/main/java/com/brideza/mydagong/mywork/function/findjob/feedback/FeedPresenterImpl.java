/*
 * Runs the feedback requests and reports every outcome to the attached FeedView. Submitting and
 * list loading go through FeedRepository, run on the io scheduler and deliver their results on the
 * main thread. Their subscriptions are added to the inherited subscriptions collection. A picture
 * upload first compresses the local files with Luban, then hands the compressed paths to
 * OssUploader and reports the resulting URLs through showPicUploadResult.
 */
package com.brideza.mydagong.mywork.function.findjob.feedback;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.entity.result.FeedBackListRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.oss.OssUploader;
import com.brideza.mydagong.mywork.oss.UploadListener;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedPresenterImpl extends FeedPresenter {

    /**
     * One repository per presenter; it builds the request bodies and returns the API observables.
     */
    private final FeedRepository repository = new FeedRepository();

    @Override
    public void submitFeed(int problemTypes, String text, ArrayList<String> imgList, int suggestionSource) {

        Subscription subscribe = repository.requestSubmitFeedback(problemTypes, text, imgList, suggestionSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error reports failure with the network message and code 0,
                        // separate from the server's own codes.
                        view.showSubmitResult(false, getNetworkErrorMessage(), 0);
                    }

                    @Override
                    public void onNext(ResultEntity resultEntity) {

                        // checkResult decides success. On failure, ErrorMessages maps the server's
                        // code and message to the text shown, and the code is passed along.
                        if (checkResult(resultEntity)){
                            view.showSubmitResult(true, "", 0);
                        }else {
                            view.showSubmitResult(false, ErrorMessages.getErrorMessage(resultEntity.getCode(), resultEntity.getMessage()), resultEntity.getCode());
                        }

                    }
                });
        subscriptions.add(subscribe);

    }

    @Override
    public void loadFeedList(int index) {

        Subscription subscribe = repository.requestFeedList(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<FeedBackListRsp>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure path reports an empty list with status false, so the view
                        // never receives null.
                        view.showFeedList(false, new ArrayList<>());
                    }

                    @Override
                    public void onNext(ResultDataEntity<FeedBackListRsp> result) {

                        if (checkResult(result)){
                            FeedBackListRsp feedBackListRsp = result.getData();
                            // A successful reply with no data or no record list counts as success
                            // with zero rows, which on the first page shows the empty state.
                            if (feedBackListRsp != null && feedBackListRsp.getRecordList() != null){
                                view.showFeedList(true, feedBackListRsp.getRecordList());
                            }else {
                                view.showFeedList(true, new ArrayList<>());
                            }
                        }else {
                            view.showFeedList(false, new ArrayList<>());
                        }

                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void uploadPics(ArrayList<String> pics) {

        // Empty paths are skipped, so the files list can be shorter than pics.
        List<File> files = new ArrayList<>();
        // Filled in the compression callback; it is final so the anonymous listener can reach it.
        final List<String> compressed = new ArrayList<>();
        for (String pic : pics) {
            if (!TextUtils.isEmpty(pic)) {
                files.add(new File(pic));
            }
        }

        // Holds the uploaded URLs and is passed to every result call; it stays empty on any
        // failure.
        ArrayList<String> ossFileUrl = new ArrayList<>();

        Luban compressor = Luban.compress(view.getViewContext(), files);
        compressor.putGear(Luban.THIRD_GEAR);
        compressor.launch(new OnMultiCompressListener() {
                  @Override
                  public void onStart() {
                  }

                  @Override
                  public void onSuccess(List<File> fileList) {

                      // A null result is treated as no files, so an empty path list is handed to
                      // the uploader.
                      if (fileList == null){
                          fileList = new ArrayList<>();
                      }

                      for (File f : fileList) {
                          compressed.add(f.getAbsolutePath());
                      }

                      final String bucket = ImageLoader.getBucket(false);
                      final OssUploader uploader = OssUploader.getInstance(view.getViewContext());
                      uploader.upload(bucket, compressed, false, new UploadListener() {
                          @Override
                          public void onResult(int statusCode, String description, Object responseData) {
                              // Status 0 means success: responseData is cast to a list of URL
                              // strings and appended. Any other status is reported as code 500
                              // with the network message.
                              if (statusCode == 0) {
                                  ossFileUrl.addAll((List<String>) responseData);
                                  view.showPicUploadResult(true, statusCode, description, ossFileUrl);
                              } else {
                                  view.showPicUploadResult(false, 500, getNetworkErrorMessage(), ossFileUrl);
                              }
                          }
                      });

                  }

                  @Override
                  public void onError(Throwable e) {
                      // A compression failure is reported as code 400 with the image-processing
                      // error text and an empty URL list; nothing is uploaded.
                      view.showPicUploadResult(false, 400, "图片处理失败!", ossFileUrl);


                  }
              }
        );

    }


}
