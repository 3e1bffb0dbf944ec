/*
 * Base for API method calls tied to Common.API: each subclass binds its call to the
 * GoogleApiClient given to the constructor.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.Common;

public abstract class CommonApiCall extends BaseImplementation.ApiMethodImpl {
    public CommonApiCall(GoogleApiClient googleApiClient) {
        super(Common.API, googleApiClient);
    }
}
