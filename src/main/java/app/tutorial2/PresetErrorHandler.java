/*
 * Error consumer tied to a CountPresenter. It reads the throwable's message and text and, only
 * when the presenter's callback is set, accesses the presenter's activity, without changing any
 * field.
 */
package app.tutorial2;

import io.reactivex.functions.Consumer;

public final class PresetErrorHandler implements Consumer {
	public final CountPresenter presenter;

	public PresetErrorHandler(CountPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object obj) {
		Throwable throwable = (Throwable) obj;
		throwable.getMessage();
		throwable.toString();
		if (this.presenter.callback != null) {
			this.presenter.activity.getClass();
		}
	}
}
