/*
 * Constructing an instance queues a GET request on one shared Volley queue. The response body, or
 * the error, is passed to the listener together with the request name.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class VolleyGetRequest {
    private static RequestQueue queue;

    public VolleyGetRequest(Context context, ResponseListener listener, String requestName, String url) {
        if (queue == null) {
            // Created once, from the application context, so the queue does not hold on to the
            // activity that first used it.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(new StringRequest(Request.Method.GET, url, response -> listener.onResponse(response, requestName),
                error -> listener.onError(error.networkResponse == null ? -1 : error.networkResponse.statusCode,
                        String.valueOf(error.getMessage()), requestName)));
    }
}
