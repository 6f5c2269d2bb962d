// Stand-in for the Zendesk chat SDK: no chat service here, so init shows and sends nothing.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private Providers providers;

    public void init(Context context, String accountKey, String applicationId) {
        providers = new Providers();
    }

    /** Null until init. */
    public Providers providers() {
        return providers;
    }
}
