// Stand-in for the Zendesk chat providers.
package zendesk.chat;

public class Providers {
    private final ProfileProvider profileProvider = new ProfileProvider();

    Providers() {
    }

    public ProfileProvider profileProvider() {
        return profileProvider;
    }
}
