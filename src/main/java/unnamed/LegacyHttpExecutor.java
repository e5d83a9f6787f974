package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpException;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpHost;

import java.io.IOException;

/**
 * Executes a request against a target host and returns the response.
 *
 */
@Deprecated
public interface LegacyHttpExecutor {

    /**
     * Executes the request.
     *
     * @param target the target host.
     * @param request the request to execute.
     * @param context context for request processing.
     * @throws HttpException In case of an HTTP protocol problem.
     * @throws java.io.IOException in case of an IO problem.
     */
    wd4 execute(
            HttpHost target, dd4 request, sa4 context) throws HttpException, IOException;

}
