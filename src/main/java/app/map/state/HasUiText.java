package app.map.state;

import jp.soldario.userapp.domain.model.ui.Text;

/**
 * Implemented by items that carry a Text for display.
 */
public interface HasUiText {
    Text getText();
}
