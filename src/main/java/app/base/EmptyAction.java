package app.base;

import androidx.annotation.NonNull;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public final int  type;
    public EmptyAction(int type){
        this.type = type;
    }
    /** Does nothing: the action a stream runs when the caller gives none. */
    @Override
    public void run() {
    }
    @NonNull
    @Override
    public String toString() {
     // Only type 1 has a readable name; other types use the default object string.
     if(this.type == 1){
           return "EmptyAction";
   }
    return super.toString();
  }
}
