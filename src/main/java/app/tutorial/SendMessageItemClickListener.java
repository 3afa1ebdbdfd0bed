package app.tutorial;

/**
 * Listener for long presses on a sent message in the customer-service chat.
 */
public interface SendMessageItemClickListener {
}
