/*
 * Collects RxJava Disposables so they can be released together. add stores them in a lazily
 * created LinkedList. delete drops one without disposing it, and remove drops it and disposes it.
 * dispose marks the set disposed once, then disposes every stored member. The disposed flag is
 * read first without a lock and rechecked under synchronized(this); the list is only touched while
 * holding that monitor. After dispose the set accepts nothing: add disposes the incoming item at
 * once and returns false.
 */
package disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class DisposableSet implements Disposable, DisposableContainer {
    /**
     * Null until the first add, and set back to null by dispose.
     */
    public LinkedList disposables;

    /**
     * volatile, so the unlocked fast-path checks see a dispose made on another thread.
     */
    public volatile boolean disposed;

    @Override
    public final boolean remove(Disposable disposable) {
        // Disposes the item only if delete actually found and unlinked it; an item not in the set
        // is left untouched.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable disposable) {
        // Checked again inside the lock, because dispose may run between the two checks.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList list = this.disposables;
                    if (list == null) {
                        list = new LinkedList();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the set is already disposed, so late additions are released rather
        // than kept.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        // A disposed set holds nothing, so this returns false without locking; a null argument has
        // already thrown NullPointerException.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            LinkedList linkedList = this.disposables;
            // LinkedList.remove matches by equals and unlinks only the first match, so an item
            // added twice stays in the set once.
            if (linkedList == null || !linkedList.remove(disposable)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        LinkedList toDispose;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The list is detached under the lock and its members are disposed after the lock is
            // released, so their dispose code does not run while this monitor is held.
            disposed = true;
            toDispose = disposables;
            disposables = null;
        }
        if (toDispose != null) {
            List errors = null;
            // Every member is disposed even if some throw. One failure is passed to Exceptions.propagate and
            // thrown; several are thrown as a CompositeException.
            Iterator it = toDispose.iterator();
            while (it.hasNext()) {
                try {
                    ((Disposable) it.next()).dispose();
                } catch (Throwable ex) {
                    // throwIfFatal rethrows fatal errors at once, and the remaining members are
                    // then not disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(ex);
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    Throwable ex = (Throwable)errors.get(0);
                    throw Exceptions.propagate(ex);
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
