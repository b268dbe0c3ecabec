package pl.valritia.data.chat;

/**
 * A message the passenger can send with one tap: the label shown and the text sent.
 */
public class PredefinedChatMessage {

    private final String label;
    private final String message;

    public PredefinedChatMessage(String label, String message) {
        this.label = label;
        this.message = message;
    }

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }
}
