// Replacement for BadgeView (stubs/badgeview): only the members this app calls; draws a red circle with the number in the target's top-right corner.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lives in the overlay of the target's parent, laid out over the target's bounds, so the target
 * keeps its place and id in the layout. A number of 0 hides the badge, a negative one shows a dot.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private View mTarget;
    private ViewGroup mHost;
    private int mBadgeNumber;
    private float mGravityOffset;

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(11));
        mGravityOffset = dp(1);
    }

    @Override
    public Badge bindTarget(View view) {
        mTarget = view;
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> follow());
        follow();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        mTextPaint.setTextSize(isDpValue ? dp(size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        mGravityOffset = isDpValue ? dp(offset) : offset;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // animate is ignored here and the badge just disappears, while the library plays a dismiss
        // animation when it is true.
        setBadgeNumber(0);
    }

    /** Joins the parent's overlay once there is a parent, and takes the target's bounds. */
    private void follow() {
        if (mHost == null && mTarget.getParent() instanceof ViewGroup) {
            mHost = (ViewGroup) mTarget.getParent();
            mHost.getOverlay().add(this);
        }
        layout(mTarget.getLeft(), mTarget.getTop(), mTarget.getRight(), mTarget.getBottom());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeNumber == 0 || mTarget == null || mTarget.getVisibility() != VISIBLE) {
            return;
        }
        float right = getWidth() - mGravityOffset;
        float top = mGravityOffset;
        if (mBadgeNumber < 0) {
            float radius = dp(4);
            canvas.drawCircle(right - radius, top + radius, radius, mBackgroundPaint);
            return;
        }
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + dp(2);
        float width = Math.max(height, mTextPaint.measureText(text) + dp(6));
        mRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
        canvas.drawText(text, mRect.centerX(), mRect.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
