// Stands in for the Adad ad SDK's banner.
package ir.adad.client;

import android.content.Context;

public class Banner extends AdView {
    public Banner(Context context) {
        super(context);
    }
}
