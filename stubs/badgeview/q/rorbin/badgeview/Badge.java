// Replacement for BadgeView (stubs/badgeview): only the members this app calls; a red count or dot on a view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View view);

    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    Badge setGravityOffset(float offset, boolean isDpValue);

    void hide(boolean animate);
}
