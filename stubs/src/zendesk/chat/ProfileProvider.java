// Stand-in for the Zendesk chat visitor-profile provider (nothing is sent anywhere).
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public class ProfileProvider {
    ProfileProvider() {
    }

    public void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback) {
    }
}
