/*
 * A ListView with a pull-to-refresh header that is inflated by resource name, measured up front
 * and hidden above the list by a negative top padding equal to its height. Touch events drive a
 * small state machine (DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING), and a pull only
 * starts while the first visible item is 0, as recorded by the list's own scroll callback.
 * updateHeaderState turns each state into header padding, arrow animation, progress bar and tip
 * text. Releasing past the threshold calls the listener's onRefresh, and the header stays shown
 * until onRefreshComplete is called.
 */
package tl.android.mod.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MyListView extends ListView implements AbsListView.OnScrollListener
{
	private final static int HEAD_PADDING_TOP = 0; //刷新时头部的顶部距离
	// 头部视图，各状态
	private final static int RELEASE_TO_REFRESH = 0;
	private final static int PULL_TO_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;
	// 实际的padding的距离与界面上偏移距离的比例
	private final static int RATIO = 3;
	private LayoutInflater inflater;
	private LinearLayout headerView;
	private TextView tipsTextView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private RotateAnimation rotateUp;
	private RotateAnimation rotateDown;
	/**
	 * Set when the arrow turns up on entering RELEASE_TO_REFRESH, so that going back to
	 * PULL_TO_REFRESH rotates it down once; every release clears it.
	 */
	private boolean arrowFlipped = false;
	private int headerHeight;
	private int headerWidth;
	/**
	 * Y of the first touch seen while the list is at the top; the drag distance is the current Y
	 * minus this.
	 */
	private int startY;
	private int firstVisibleItem;
	private int state;
	/**
	 * True once startY is recorded for the current gesture; ACTION_UP resets it.
	 */
	private boolean isDragging;
	/**
	 * Gates all pull handling in onTouchEvent; stays false until a refresh listener is set.
	 */
	private boolean enabled;
	private OnRefreshListener listener;
	public MyListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		int id = getResId("chathead","layout",context);
		int ida=getResId("head_arrowImageView","id",context);
		int idb=getResId("head_progressBar","id",context);
		int idc=getResId("head_tipsTextView","id",context);
		headerView = (LinearLayout) inflater.inflate(id, null);
		arrowImage= (ImageView) headerView.findViewById(ida);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		progressBar = (ProgressBar) headerView.findViewById(idb);
		tipsTextView = (TextView) headerView.findViewById(idc);
		
		// 测量头部视图
		ViewGroup.LayoutParams params = headerView.getLayoutParams();
		if (params == null) 
		{
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Measuring here, before any layout pass, gives headerHeight a value that both the hiding
		// padding and the drag threshold depend on.
		int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int tempHeight = params.height;
		int height;
		// A fixed positive layout height is measured exactly; any other value gets an unspecified
		// spec so the content decides the height.
		if (tempHeight > 0)
		{
			height = MeasureSpec.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY);
		} 
		else 
		{

			height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		headerView.measure(width, height);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		headerView.setPadding(0, -1 * headerHeight, 0, 0);//将头部视图向上隐藏
		headerView.invalidate();

		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

		// Added as a non-selectable header, so it is position 0 and firstVisibleItem 0 means the
		// header row is at the top.
		addHeaderView(headerView, null, false);
		setOnScrollListener(this);//这里是把自己的OnScrollListener作为本视图的OnScrollListener

		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(new LinearInterpolator());
		rotateUp.setDuration(250);//这里是箭头转向上方的时间
		// Fill-after keeps the arrow pointing up when the animation ends instead of snapping back.
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(new LinearInterpolator());
		rotateDown.setDuration(200);//这里是箭头转向下方的时间
		rotateDown.setFillAfter(true);

		state = DONE;
		enabled = false;//为false时不处理下拉刷新的touch
	}
	/** Told when the user pulls the list down past the header and lets go. */
	public interface OnRefreshListener
	{
		void onRefresh();
	}
	/** Pulling to refresh works only once a listener is set. */
	public void setonRefreshListener(OnRefreshListener refreshListener)
	{
		listener = refreshListener;
		enabled = true;
	}
	/** Hides the header again after a refresh. */
	public void onRefreshComplete()
	{
		state = DONE;
		updateHeaderState();
	}
	private int getResId(String name,String m,Context c)
	{
		// Looks a resource up by name in the context's package; getIdentifier returns 0 when no
		// such resource exists.
		return this.getResources().getIdentifier(name, m, c.getPackageName());
	}
	private void updateHeaderState()
	{
		// Only REFRESHING and DONE set the padding here; during a drag onTouchEvent sets the
		// padding itself after calling this.
		switch (state)
		{
		case RELEASE_TO_REFRESH: //松开刷新
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUp);
			tipsTextView.setText("鬆開刷新");
			Log.v("listview", "當前狀態，鬆開刷新");
			break;
		case PULL_TO_REFRESH://下拉刷新
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			// Rotate back down only if the arrow was flipped up; entering PULL_TO_REFRESH from
			// DONE leaves it pointing down without animation.
			if (arrowFlipped)
			{
				arrowFlipped = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDown);
			}
			tipsTextView.setText("下拉刷新");
			Log.v("listview", "當前狀態，下拉刷新");

			break;
		case REFRESHING://正在刷新
			headerView.setPadding(0, HEAD_PADDING_TOP, 0, 0); //正在刷新時完整顯示頭部視圖
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			tipsTextView.setText("正在刷新...");
			Log.v("listview", "當前狀態,正在刷新...");

			break;
		case DONE://  取消刷新，就是啥都沒有做
			// A top padding of minus the measured height pushes the header fully out of view
			// again.
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			tipsTextView.setText("下拉刷新");
			Log.v("listview", "當前狀態，done");

			break;
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Kept for onTouchEvent, which starts a pull only while the header row is the first
		// visible item.
		this.firstVisibleItem = firstVisibleItem;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}


	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (enabled)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// A touch that starts further down the list is left to normal scrolling.
				if (firstVisibleItem == 0 && !isDragging)
				{
					isDragging = true;
					startY = (int) event.getY();
					Log.d("listview","在down時候記錄當前位置‘");
				}
				break;

			case MotionEvent.ACTION_UP:
				// A release during REFRESHING or LOADING only resets the drag flags.
				if (state != REFRESHING && state != LOADING)
				{
					// The two checks run in sequence, but PULL_TO_REFRESH becomes DONE first, so
					// at most one fires per release.
					if (state == PULL_TO_REFRESH)
					{
						state = DONE;
						updateHeaderState();
						Log.v("listview", "由下拉刷新狀態，到done狀態");
					}
					if (state == RELEASE_TO_REFRESH)
					{
						// The header stays fully shown at HEAD_PADDING_TOP until onRefreshComplete
						// sets state back to DONE.
						state = REFRESHING;
						updateHeaderState();
						if (listener != null)
						{
							listener.onRefresh();
						}
						Log.v("listview", "由鬆開刷新狀態，到done狀態");
					}
				}
				isDragging = false; //当松开后强制为false
				arrowFlipped = false; //箭头状态恢复初始状态
				break;

			case MotionEvent.ACTION_MOVE:
				int tempY = (int) event.getY();
				if (!isDragging && firstVisibleItem == 0) //列表位于顶部且尚未记录起点时记录位置
				{
					Log.v("listview", "在move時候記錄下位置");
					isDragging = true;
					startY = tempY;
				}
				// The state blocks below run in sequence, so one move can make a transition, e.g.
				// DONE to PULL_TO_REFRESH, and then set the padding for the new state.
				if (state != REFRESHING && isDragging && state != LOADING)
				{
					if (state == RELEASE_TO_REFRESH)
					{
						int i=0;
						setSelection(i);//偷偷的将listview滚动到i行
						Log.d("listview", "tempY:" + tempY + " startY:" + startY + "\u3000RATIO:3 " + (tempY - startY) / RATIO);

						if (((tempY - startY) / RATIO < headerHeight) && (tempY - startY) > 0)//这里是小于最大刷新行，大于0，本质上是下拉刷新
						{
							state = PULL_TO_REFRESH;
							updateHeaderState();//更新头部视图
							Log.v("listview", "由鬆開刷新狀態轉變到下拉刷新狀態");
						}
						else if (tempY - startY <= 0)//已推回起点或更上方
						{
							state = DONE;
							updateHeaderState();
							Log.v("listview", "由鬆開刷新狀態轉變到done狀態");
						}
					}
					if (state == PULL_TO_REFRESH)
					{
						int i=0;
						setSelection(i);
						// With headerHeight 60 and RATIO 3, a 180 px pull gives 60, which reaches
						// the threshold and flips the arrow up; a 90 px pull gives 30 and stays
						// here.
						if ((tempY - startY) / RATIO >= headerHeight)
						{
							state = RELEASE_TO_REFRESH;
							arrowFlipped = true;
							updateHeaderState();
							Log.d("listview", "由done或者下拉刷新狀態轉變到鬆開刷新");
						}
						else if (tempY - startY <= 0)
						{
							state = DONE;
							updateHeaderState();
							Log.d("listview", "由DOne或者下拉刷新狀態轉變到done狀態");
						}
					}
					if (state == DONE)//上个状态是done 那么如果下拉则去下拉状态
					{
						if (tempY - startY > 0)
						{
							state = PULL_TO_REFRESH;
							updateHeaderState();
						}
					}
					if (state == PULL_TO_REFRESH)
					{
						// The header follows the finger at a third of the distance: with
						// headerHeight 60 and a 90 px pull, padding is -60 + 30 = -30, so half the
						// header shows.
						headerView.setPadding(0, -1 * headerHeight + (tempY - startY) / RATIO, 0, 0);
					}
					if (state == RELEASE_TO_REFRESH)
					{
						// Past the threshold the padding turns positive and the header moves below
						// its natural spot; a 210 px pull with height 60 gives 70 - 60 = 10.
						headerView.setPadding(0, (tempY - startY) / RATIO-headerHeight, 0, 0);
					}	
				}
				break;
			}
		}
		// Every event is passed on, so ordinary scrolling and item clicks keep working alongside
		// the pull tracking.
		return super.onTouchEvent(event);
	}
}
