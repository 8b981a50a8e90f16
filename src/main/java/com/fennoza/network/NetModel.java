/*
 * Every service call passes through one lazily built RestAdapter. The interceptor adds the stored
 * cookie, and CookieClient sends the request and stores any new cookie. WrapperConverter parses
 * the JSON and turns a non-success status into a RefusedException, and MessageErrorHandler gives
 * each failure a message ready to show. The adapter and the services are shared statics behind the
 * class lock, and the cookie itself lives in Session.
 */
package com.fennoza.network;

import android.os.Handler;
import android.os.Looper;

import com.fennoza.R;
import com.fennoza.model.ResultWrapper;
import com.fennoza.service.AccountService;
import com.fennoza.service.ProjectService;
import com.fennoza.service.RecordService;
import com.fennoza.utils.AppApplication;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Builds the services on the server_url setting. Requests run on a thread pool, callbacks on the
 * main thread. The session cookie is sent with every request and the one an answer sets is kept.
 * A refused answer (status not 1) fails with the server's message; an unreachable server fails
 * with a message containing "网络异常".
 */
public class NetModel {
    /**
     * Used for NETWORK and unknown failure kinds, and as the base of an HTTP error without a
     * server message; for example, a bare 500 gives "网络异常，请检查网络连接(500)".
     */
    private static final String NETWORK_ERROR = "网络异常，请检查网络连接";
    /**
     * Used when the body parses to null, when the JSON does not fit the type, and when a refusal
     * carries no message.
     */
    private static final String DATA_ERROR = "服务器数据异常";

    private static RestAdapter restAdapter;
    private static AccountService accountService;
    private static ProjectService projectService;
    private static RecordService recordService;

    /**
     * The endpoint is read only on the first call, so a later change to server_url is not picked
     * up. The class lock stops two threads from building two adapters.
     */
    private static synchronized RestAdapter getRestAdapter() {
        if (restAdapter == null) {
            restAdapter = new RestAdapter.Builder()
                    .setEndpoint(AppApplication.getContext().getString(R.string.server_url))
                    .setClient(new CookieClient())
                    .setExecutors(Executors.newCachedThreadPool(), new MainThreadExecutor())
                    .setConverter(new WrapperConverter())
                    .setRequestInterceptor(new RequestInterceptor() {
                        @Override
                        public void intercept(RequestFacade request) {
                            // Read on each request, so a cookie stored by the previous answer,
                            // such as the login answer, goes out with the next call.
                            String cookie = Session.getCookieValue();
                            // getCookieValue gives "" rather than null when nothing is stored, so
                            // after Session.clearSession no Cookie header is sent.
                            if (!cookie.isEmpty()) {
                                request.addHeader("Cookie", cookie);
                            }
                        }
                    })
                    .setErrorHandler(new MessageErrorHandler())
                    .build();
        }
        return restAdapter;
    }

    public static synchronized AccountService getAccountService() {
        if (accountService == null) {
            accountService = getRestAdapter().create(AccountService.class);
        }
        return accountService;
    }

    public static synchronized ProjectService getProjectService() {
        if (projectService == null) {
            projectService = getRestAdapter().create(ProjectService.class);
        }
        return projectService;
    }

    public static synchronized RecordService getRecordService() {
        if (recordService == null) {
            recordService = getRestAdapter().create(RecordService.class);
        }
        return recordService;
    }

    /**
     * Keeps the session cookie ("name=value") an answer sets, if it sets one.
     */
    public static void saveCookie(Response response) {
        if (response == null) {
            return;
        }
        for (Header header : response.getHeaders()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getName()) && header.getValue() != null) {
                // Only the part before the first semicolon is kept, e.g. "sid=ab12; Path=/"
                // becomes "sid=ab12". Each Set-Cookie header overwrites the last one, so with
                // several headers only the final one remains.
                Session.setCookieValue(header.getValue().split(";", 2)[0].trim());
            }
        }
    }

    private static class CookieClient extends UrlConnectionClient {
        @Override
        public Response execute(Request request) throws IOException {
            // The cookie is stored before Retrofit checks the status or converts the body, so a
            // refused or non-2xx answer also updates the session; a request that throws
            // IOException stores nothing.
            Response response = super.execute(request);
            saveCookie(response);
            return response;
        }
    }

    /**
     * Posts to the main looper of the moment (under Robolectric each test has its own).
     */
    private static class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }

    /**
     * A refusal from the server; its message is the server's message.
     */
    private static class RefusedException extends ConversionException {
        /**
         * Extending ConversionException makes Retrofit report a refusal as a CONVERSION failure
         * with this exception as its cause, which is how MessageErrorHandler tells it apart from
         * malformed JSON.
         */
        RefusedException(String message) {
            super(message);
        }
    }

    /**
     * Gson, plus: an answer whose status is not success becomes a failure with its message.
     */
    private static class WrapperConverter implements Converter {
        private final GsonConverter gson = new GsonConverter(new Gson());

        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            Object object = gson.fromBody(body, type);
            // Gson gives null for an empty body; without this check, NetCallBack would call
            // getResult on null.
            if (object == null) {
                throw new ConversionException(DATA_ERROR);
            }
            // A missing status key leaves the int at 0, which also counts as a refusal. A body of
            // another type passes through unchecked.
            if (object instanceof ResultWrapper && !((ResultWrapper) object).isSuccess()) {
                String message = ((ResultWrapper) object).getMessage();
                // For example, {"status":0,"message":"wrong code"} fails with "wrong code", while
                // an empty or absent message fails with DATA_ERROR.
                throw new RefusedException(message == null || message.isEmpty() ? DATA_ERROR : message);
            }
            return object;
        }

        @Override
        public TypedOutput toBody(Object object) {
            return gson.toBody(object);
        }
    }

    /**
     * Gives every failure a message: the server's for a refusal, "网络异常…" when the server
     * cannot be reached.
     */
    private static class MessageErrorHandler implements ErrorHandler {
        @Override
        public Throwable handleError(RetrofitError cause) {
            // Retrofit hands the callback a new RetrofitError whose cause and message come from
            // the returned exception, so failure(RetrofitError) can show getMessage() directly;
            // NetCallBack's failure() does not receive it.
            switch (cause.getKind()) {
                case NETWORK:
                    return new Exception(NETWORK_ERROR);
                case CONVERSION:
                    if (cause.getCause() instanceof RefusedException) {
                        return new Exception(cause.getCause().getMessage());
                    }
                    return new Exception(DATA_ERROR);
                case HTTP:
                    String message = serverMessage(cause.getResponse());
                    return new Exception(message != null ? message : NETWORK_ERROR + "(" + cause.getResponse().getStatus() + ")");
                default:
                    return new Exception(NETWORK_ERROR);
            }
        }

        private String serverMessage(Response response) {
            // Returns null for a missing body, a body that is not JSON, or an empty message, and
            // the caller then falls back to the status-code text.
            if (response == null || response.getBody() == null) {
                return null;
            }
            try {
                ResultWrapper wrapper = new Gson().fromJson(
                        new InputStreamReader(response.getBody().in(), "UTF-8"), ResultWrapper.class);
                if (wrapper != null && wrapper.getMessage() != null && !wrapper.getMessage().isEmpty()) {
                    return wrapper.getMessage();
                }
            } catch (Exception e) {
                // not a ResultWrapper
            }
            return null;
        }
    }
}
