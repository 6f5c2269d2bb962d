// Stand-in for the Zendesk chat visitor info and its builder.
package zendesk.chat;

public class VisitorInfo {
    private VisitorInfo() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public VisitorInfo build() {
            return new VisitorInfo();
        }
    }
}
