package app.base;

import androidx.annotation.NonNull;

import functions.Action;

public final class EmptyAction implements Action {
    public final int  type;
    public EmptyAction(int type){
        this.type = type;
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
