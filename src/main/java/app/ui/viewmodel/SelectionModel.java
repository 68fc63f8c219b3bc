package app.ui.viewmodel;

import androidx.lifecycle.LiveData;

/**
 * Callers observe getLiveData; refresh is the only other operation they are given.
 */
public interface SelectionModel {
   LiveData getLiveData();

   void refresh();
}
