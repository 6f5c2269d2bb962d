package errors

import android.content.Context
import com.quavebex.dominos.io.exceptions.ErrorResponseException
import retrofit2.HttpException
import java.io.IOException

/** Common handling of a failed request; each handler returns true when it took the error. */
object ErrorUtils {

    fun handleNetworkError(error: Throwable, onHandled: () -> Unit): Boolean =
        (error is IOException).also { if (it) onHandled() }

    fun handleAuthError(error: Throwable, onHandled: () -> Unit): Boolean =
        ((error as? HttpException)?.code() == 401).also { if (it) onHandled() }

    fun getErrorMessage(throwable: Throwable, context: Context): String? =
        (throwable as? ErrorResponseException)?.getErrorMessage(context)
}
