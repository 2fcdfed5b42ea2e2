/*
 * Retry handler for RxJava's retryWhen: on each upstream error it points the global Retrofit
 * domain at another API base URL and resubscribes after a one-second timer. It walks
 * AppApplication.apiList in order through selectNextDomain, remembering its position in
 * currentIndex; once the list is exhausted, or when it is empty, fetchFallbackDomain fetches a
 * single base URL. After fallbackStarted is set, every later error is passed on instead of
 * retried, and errors also pass through when AdGate reports blocking or projection or no network
 * is available.
 */
package com.ys.resemble.util;

import com.ys.resemble.app.AppApplication;
import com.ys.resemble.entity.ApiconfEntry;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Response;

import org.reactivestreams.Publisher;

public   class  RetryDomainSwitcher implements Function<Flowable<Throwable>, Publisher<?>> {
    private int retryCount;
    private final int retryDelayMillis;
    /**
     * Starts at -1 so the first selectNextDomain call begins at index 0.
     */
    private int currentIndex = -1;
    /**
     * Once true it stays true for this instance, so this handler never retries again.
     */
    private boolean fallbackStarted = false;

    public RetryDomainSwitcher() {
        this.retryDelayMillis = 1000;
    }

    // Switches to the next usable API domain after currentIndex; once the list is exhausted, a fallback domain is fetched.
    public void selectNextDomain(List<ApiconfEntry> apiList,int currentIndex) {
        // Increments the parameter copy, not the field; the field is updated only inside the loop.
        currentIndex++;
        if(currentIndex >= apiList.size()){
            fetchFallbackDomain();
        }else {
            // The loop acts only where i equals the working index; a skipped entry bumps that
            // index so the next iteration checks the following entry. Example: with three entries
            // starting from -1, entry 0 closed and entry 1 open, entry 1's api is stored and
            // applied and the field becomes 1. If no later entry qualifies, nothing is applied and
            // the field ends on the last index, so the next call goes to the fallback.
            for (int i = 0; i < apiList.size(); i++) {
                if (i == currentIndex) {
                    if (apiList.get(i).getIs_open() == 1 || AppPrefs.getAllUrlSet() == 1) {
                        AppPrefs.setBaseUrl(apiList.get(i).getApi());
                        this.currentIndex = i;
                        // Reads the value back through getBaseUrl, which returns the api string
                        // stored on the line above.
                        RetrofitUrlManager.getInstance().setGlobalDomain(AppPrefs.getBaseUrl());
                        return;
                    } else {
                        currentIndex++;
                        this.currentIndex = i;
                    }
                }
            }
        }
    }
    @Override
    public Publisher<?> apply(@NonNull Flowable<Throwable> throwableFlowable) throws Exception {
        // In retryWhen, each timer item emitted here triggers a resubscription, while
        // Flowable.error ends the stream with the original throwable.
        return throwableFlowable
                .flatMap(new Function<Throwable, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(@NonNull Throwable throwable) throws Exception {
                        if (!AdGate.isAdBlocked(BaseApplication.getInstance()) && !AdGate.isProjection()) {
                            if (NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
                                if(AppApplication.apiList.size() > 0){
                                    if(!fallbackStarted) {
                                        // Switches to the next domain synchronously, then waits
                                        // retryDelayMillis before resubscribing.
                                        selectNextDomain(AppApplication.apiList, currentIndex);
                                        me.goldze.mvvmhabit.utils.OooOO0.OooO0Oo("wangyi", "get error, it will try after " + retryDelayMillis
                                                + " millisecond, retry count " + retryCount);
                                        return Flowable.timer(retryDelayMillis,
                                                TimeUnit.MILLISECONDS);
                                    }
                                }else{
                                    if(!fallbackStarted) {
                                        // With an empty list the fallback fetch starts at once and
                                        // the request is retried after retryDelayMillis.
                                        fetchFallbackDomain();
                                        me.goldze.mvvmhabit.utils.OooOO0.OooO0Oo("wangyi", "get net error, it will try after " + retryDelayMillis
                                                + " millisecond, retry count " + retryCount);
                                        return Flowable.timer(retryDelayMillis,
                                                TimeUnit.MILLISECONDS);
                                    }
                                }
                            }
                            // Reached when there is no network or the fallback has already
                            // started; the error goes downstream and retrying ends.
                            return Flowable.error(throwable);
                        }
                        return Flowable.error(throwable);
                    }
                });
    }
    // Downloads a fallback base URL as plain text and applies it globally.
    public void fetchFallbackDomain(){
        me.goldze.mvvmhabit.utils.OooOO0.OooO0Oo("wangyi","进入了");
        // Set before the request so later errors stop retrying whether the fetch is still pending,
        // succeeds or fails.
        fallbackStarted=true;
        TextFetcher.fetch("https://domain-config.example/common/fallback.png", new TextFetcher.TextFetchCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    // The trimmed response body is used as the base URL exactly as received, both
                    // stored and applied to RetrofitUrlManager.
                    String content = response.body().string().trim();
                    AppPrefs.setBaseUrl(content);
                    RetrofitUrlManager.getInstance().setGlobalDomain(content);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }
}
