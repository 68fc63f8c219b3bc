package app.ui.viewmodel;

import androidx.lifecycle.LiveData;

/**
 * Callers observe getLiveData, call refresh, and pass a row's click to onClick.
 */
public interface SelectionModel {
   LiveData getLiveData();

   void refresh();

   void onClick();
}
