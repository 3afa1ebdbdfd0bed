package app.tutorial;

/**
 * Listener for taps on the content rows of an answer in the customer-service chat; HelpPresenter opens the row's link or asks its title.
 */
public interface ContentItemClickListener {
}
