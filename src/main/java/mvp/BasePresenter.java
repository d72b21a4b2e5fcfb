package mvp;

import androidx.annotation.Nullable;

/**
 * Holds the attached view of a presenter. {@link #getView()} is null before {@link #attachView}
 * and after {@link #detachView()}, so results arriving late reach no screen.
 */
public abstract class BasePresenter<V> implements BasePresenter2<V> {

    @Nullable
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Nullable
    public V getView() {
        return view;
    }
}
