package ad.net;

import com.welveno.android.ad.network.ApiResponse;

import adlog.LogDelegate;
import adlog.LogTrees;
import ad.log.Logger;
import adlog.TreeLogger;

import kotlinx.coroutines.Dispatchers;

import okhttp3.ResponseBody;

import common.AppUtil;
import kotlin.jvm.internal.Intrinsics;

import flow.CatchingFlow;
import flow.Flow;
import flow.SafeFlow;

import media.HttpException;
import httpclient.HttpResponse;

public final class NetworkErrorsKt {
    /**
     * Maps any throwable to an ErrorState and logs it first. Non-HTTP errors and any case with no
     * parsed server code use -100.
     */
    public static final ErrorState toErrorState(Throwable throwable) {
        ErrorState errorState;
        BusinessException businessException;

        LogDelegate logDelegate = Logger.delegate;
        TreeLogger logger = LogTrees.root;
        logger.tag("CJAdSdk.AdHttp");
        logger.error(throwable);
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // A 403 keeps the HTTP status as the code and the exception message, and the error
            // body is not read.
            if (httpException.code == 403) {
                businessException = new BusinessException(httpException.code, throwable.getMessage());
                errorState = new ErrorState(businessException);
            } else {
                HttpResponse body = httpException.response;
                ResponseBody responseBody = body != null ? body.errorBody : null;
                if (responseBody != null) {
                    try {
                        // The server's error body is parsed as ApiResponse so its own code and
                        // message are reported.
                        ApiResponse copy = (ApiResponse) GsonUtils.gson.fromJson(responseBody.charStream(),
                                ApiResponse.class);
                        if (copy != null) {
                            businessException = new BusinessException(copy.getCode(), copy.getMsg());
                            errorState = new ErrorState(businessException);
                        } else {
                            businessException = new BusinessException(-100, throwable.getMessage());
                            errorState = new ErrorState(businessException);
                        }
                    } catch (Exception e) {
                        // When parsing fails, the parser's message is reported, not the original
                        // exception's.
                        String message = e.getMessage();
                        businessException = new BusinessException(-100, message);
                        errorState = new ErrorState(businessException);
                    }
                } else {
                    businessException = new BusinessException(-100, throwable.getMessage());
                    errorState = new ErrorState(businessException);
                }
            }
        } else {
            businessException = new BusinessException(-100, throwable.getMessage());
            errorState = new ErrorState(businessException);
        }
        return errorState;
    }

    public static Object launchRequest(functions.Function1 block, functions.Function2 transform, coroutines.Continuation completion, int mask) {
        // Bit 2 set means the caller gave no transform, so the Unit-returning default is used. Bit
        // 4 set means the IO dispatcher is used.
        functions.Function2 transformation = (mask & 2) != 0 ? new ApiResponseCoroutine(2, null) : transform;
        scheduling.IoDispatcher context = (mask & 4) != 0 ? Dispatchers.IO : null;
        IdentityLambda identity = IdentityLambda.INSTANCE;
        return AppUtil.withContext(new SafeApiCall(block, transformation, identity, null), context, completion);
    }

    public static CatchingFlow requestFlow(functions.Function1 block, functions.Function2 transform) {
        scheduling.IoDispatcher dispatcher = Dispatchers.IO;
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        ApiResponseFlow apiFlow = new ApiResponseFlow(block, transform, null);
        Flow flow = AppUtil.flowOn(new SafeFlow(apiFlow), dispatcher);
        // Errors thrown upstream are caught and emitted by this emitter instead of cancelling the
        // collector.
        ErrorEmitter errorEmitter = new ErrorEmitter(3, null);
        return new CatchingFlow(flow, errorEmitter);
    }
}
