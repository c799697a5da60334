package rikka.shizuku;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixledex.battery.bean.Result;

import java.io.IOException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs server requests for one screen or view model: each on an io thread, its outcome handed to
 * the callback on the main thread; c() cancels all it started.
 * An envelope with code {@link #SUCCESS} goes to onSuccess(data); any other code to
 * onError(code, msg). A failed connection is code 503 (offline); an HTTP error its status.
 */
public class RequestManager {
    public static final int SUCCESS = 200;
    static final int OFFLINE = 503;

    /** A String accepts any JSON value: an object or array becomes its JSON text. */
    static final Gson GSON = new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.STRING) {
                return in.nextString();
            }
            return JsonParser.parseReader(in).toString();
        }
    }).create();

    private static ApiService api;
    private static String apiBaseUrl;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public ApiService getApi() {
        String baseUrl = ServerConfig.baseUrl();
        synchronized (RequestManager.class) {
            if (api == null || !baseUrl.equals(apiBaseUrl)) {
                api = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(ServerConfig.client())
                        .addConverterFactory(GsonConverterFactory.create(GSON))
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
                apiBaseUrl = baseUrl;
            }
            return api;
        }
    }

    public <T> void request(Observable<Result<T>> source, RequestCallback<T> callback) {
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Result<T> result) {
                        if (result.getCode() == SUCCESS) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onError(result.getCode(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            callback.onError(((HttpException) e).code(), ((HttpException) e).message());
                        } else if (e instanceof IOException) {
                            callback.onError(OFFLINE, "网络连接失败");
                        } else {
                            callback.onError(-1, "数据解析失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void cancelAll() {
        disposables.clear();
    }
}
