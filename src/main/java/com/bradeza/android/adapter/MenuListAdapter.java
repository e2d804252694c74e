/*
 * Builds the rows of a navigation menu list from a MenuItemContainer: separators, a radio row, a
 * row of social link buttons and ordinary clickable rows whose colours and icons change when
 * selected. A single shared adapter is handed out by getInstance, which swaps in the newest
 * container and activity on each call. getView first inflates a layout and fills a
 * MenuItemViewHolder that is stored as the view's tag, then binds per-item state on every call:
 * selection highlight, notification registration state or radio playback state. Because each
 * position reports its own view type, a recycled view only comes back for the same position, so
 * the holder's cached layout and cell type stay matched to its item. updateRadioDisplayStatus
 * drives the radio row's progress bar and playing animation from RadioStreamingService's state.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.NotificationUtil;

public class MenuListAdapter extends BaseAdapter {

    /**
     * Source of all rows; getCount, getItem and getViewTypeCount treat a null or empty container
     * as having no items.
     */
    private MenuItemContainer menuItemContainer;
    private BaseMenuActivity menuActivity; // The activity that holds the menu items
    /**
     * Shared adapter returned by getInstance; created once and reused afterwards with new data.
     */
    private static MenuListAdapter instance = null;
    /**
     * Taken from the activity passed on the first construction only; later getInstance calls do
     * not replace it.
     */
    private LayoutInflater layoutInflater;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Last radio animation found on the radio row's image, kept so a later Playing state can check
     * isRunning and start it.
     */
    private AnimationDrawable radioAnimation;

    private MenuListAdapter(MenuItemContainer menuItemContainer, BaseMenuActivity source) {
        this.menuItemContainer = menuItemContainer;
        if (source != null) {
            this.menuActivity = source;
            Object systemService = source.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (systemService != null) {
                layoutInflater = (LayoutInflater) systemService;
            }
        }
    }

    /**
     * The first call constructs the adapter; every later call keeps the same object and replaces
     * its container and activity.
     */
    public static MenuListAdapter getInstance(MenuItemContainer menuItemContainer, BaseMenuActivity source) {
        if (instance == null) {
            instance = new MenuListAdapter(menuItemContainer, source);
        } else {
            instance.menuActivity = source;
            instance.menuItemContainer = menuItemContainer;
            if (source != null) {
                instance.menuActivity = source;
            }
        }
        return instance;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh layout must be inflated and classified; otherwise the
        // tag already holds a holder built for this same position.
        boolean newView = convertView == null;
        MenuItemViewHolder viewHolder;
        final MenuItem menuItem = menuItemContainer.get(position);
        if (newView) {
            viewHolder = new MenuItemViewHolder();
            // Separator rows are recognised by comparing the item's string type with the enum
            // name, while other rows use the enum from getMenuItemType.
            if (menuItem.getType().equals(AppConstants.MenuItemType.BEFORE_MENU_SEPARATOR.name())) {
                convertView = layoutInflater.inflate(R.layout.menu_separator_cell, null);
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.SEPARATOR;
                viewHolder.cellGroup = AppConstants.MENU_CELL_GROUP.SEPARATOR;
            } else if (menuItem.getType().equals(AppConstants.MenuItemType.INNER_MENU_SEPARATOR.name())) {
                convertView = layoutInflater.inflate(R.layout.menu_separator_cell, null);
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.SEPARATOR;
                viewHolder.cellGroup = AppConstants.MENU_CELL_GROUP.SEPARATOR;
            } else if (menuItem.getType().equals(AppConstants.MenuItemType.AFTER_MENU_SEPARATOR.name())) {
                convertView = layoutInflater.inflate(R.layout.menu_separator_cell, null);
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.SEPARATOR;
                viewHolder.cellGroup = AppConstants.MENU_CELL_GROUP.SEPARATOR;
            } else if (menuItem.getMenuItemType() == AppConstants.MenuItemType.RADIO) {
                convertView = layoutInflater.inflate(R.layout.menu_radio_cell, null);
                View image_container = convertView.findViewById(R.id.menu_cell_image_container);
                // Scales the image container by the font scale, e.g. a 40px container at font
                // scale 1.3 becomes round(52.0) = 52px; the image inside is scaled again below.
                image_container.getLayoutParams().height = Math.round(image_container.getLayoutParams().height
                        * AppUtils.getFontScale(menuActivity));
                image_container.getLayoutParams().width = Math.round(image_container.getLayoutParams().width
                        * AppUtils.getFontScale(menuActivity));
                viewHolder.menuItemImage = (ImageView) convertView.findViewById(R.id.menu_cell_image);
                if (!TextUtils.isEmpty(menuItem.getImageUrl())) {
                    // Icon is loaded only when a URL is present; otherwise the layout's own image
                    // stays.
                    ImageUtils.loadImage(menuItem.getImageUrl(), viewHolder.menuItemImage, R.drawable.radio);
                }
                viewHolder.menuItemText = (TextView) convertView.findViewById(R.id.menu_cell_text);
                viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.menu_cell_progress);
                viewHolder.cellGroup = AppConstants.MENU_CELL_GROUP.RADIO;
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.RADIO;
                viewHolder.menuItemText.setText(menuItem.getDisplayName());
                setBackground(convertView, menuItem, R.drawable.menu_cell_bg);
                setTextColor(viewHolder.menuItemText, menuItem, R.color.menu_text);
            } else {
                if (menuItem.isGroup()) {
                    // Social links are shown as a row of buttons
                    if (menuItem.getGroupType() != null && menuItem.getGroupType().equalsIgnoreCase("SOCIAL")) {
                        View view = getSocialMenuItemView(viewHolder, menuItem);
                        view.setTag(viewHolder);
                        return view;
                    }
                }
                // All remaining rows share the plain clickable layout; menuCellContainer is the
                // view whose background the selection logic targets.
                convertView = layoutInflater.inflate(R.layout.menu_cell, null);
                viewHolder.menuItemImage = (ImageView) convertView.findViewById(R.id.menu_cell_image);
                viewHolder.menuItemText = (TextView) convertView.findViewById(R.id.menu_cell_text);
                viewHolder.cellGroup = AppConstants.MENU_CELL_GROUP.CLICKABLE;
                viewHolder.menuCellContainer = convertView.findViewById(R.id.menu_cell_container);
            }

            // Applies the font scale to the icon size, e.g. a 24px icon at scale 1.25 becomes
            // 30px; separator rows have no image and skip this.
            if (viewHolder.menuItemImage != null) {
                viewHolder.menuItemImage.getLayoutParams().height = Math.round(
                        viewHolder.menuItemImage.getLayoutParams().height * AppUtils.getFontScale(menuActivity));
                viewHolder.menuItemImage.getLayoutParams().width = Math.round(viewHolder.menuItemImage
                        .getLayoutParams().width * AppUtils.getFontScale(menuActivity));
            }

            // Maps the item's menu type to a cell type; the default case falls back to SECTION for
            // any type not listed.
            switch (menuItem.getMenuItemType()) {
            case SECTION:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.SECTION;
                break;
            case STATIC_PAGE:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.STATIC_PAGE;
                break;
            case LIVE_STREAM:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.TV;
                break;
            case ARCHIVE_PAGE:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.NOTIFICATOINS_ARCHIEVE;
                break;
            case RADIO:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.RADIO;
                break;
            case PROGRAMS:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.PROGRAM;
                break;
            case TIMELINE:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.TIME_LINE;
                break;
            case POLLS:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.POLL;
                break;
            case NOTIFICATION_SETTINGS:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.NOTIFICATIONS;
                break;
            case INFOGRAPHIC:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.INFOGRAPHIC;
                break;
            case LISTING_PAGE:
                // Content type is matched case-insensitively; a null, TOPIC or unrecognised
                // content type leaves a fresh holder's cellType null.
                if (menuItem.getContentType() != null) {
                    if (menuItem.getContentType().equalsIgnoreCase(
                            AppConstants.MenuItemContentType.IMAGE_GALLERY.name())) {
                        viewHolder.cellType = AppConstants.MENU_CELL_TYPE.IMAGE_GALLERY;
                    } else if (menuItem.getContentType().equalsIgnoreCase(
                            AppConstants.MenuItemContentType.VIDEO.name())) {
                        viewHolder.cellType = AppConstants.MENU_CELL_TYPE.VIDEO_GALLERY;
                    } else if (menuItem.getContentType().equalsIgnoreCase(AppConstants.MenuItemContentType.BLOG.name())) {
                        viewHolder.cellType = AppConstants.MENU_CELL_TYPE.BLOG;
                    } else if (menuItem.getContentType().equalsIgnoreCase(
                            AppConstants.MenuItemContentType.TOPIC.name())) {
                        // Topic listings get no specific cell type here
                    }
                }
                break;
            case TOPIC_LISTING:
                 viewHolder.cellType = AppConstants.MENU_CELL_TYPE.TOPIC;
                break;
            case MOST_POPULAR:
                 viewHolder.cellType = AppConstants.MENU_CELL_TYPE.MOST_POPULAR;
                 break;
            case VIDEO_WIDGET: 
                 viewHolder.cellType = AppConstants.MENU_CELL_TYPE.VIDEO_PLAYLIST;
                  break;
            default:
                viewHolder.cellType = AppConstants.MENU_CELL_TYPE.SECTION;
            }
            // Kept on the holder so the row's menu type can be read from the view's tag alone.
            viewHolder.menuItemType = menuItem.getMenuItemType();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuItemViewHolder) convertView.getTag();
        }

        // The switch above also runs for separator rows and can replace their cell type, for
        // example with SECTION by default, so this restores SEPARATOR on every bind.
        if (menuItem.getType().equals(AppConstants.MenuItemType.BEFORE_MENU_SEPARATOR.name())
                || menuItem.getType().equals(AppConstants.MenuItemType.INNER_MENU_SEPARATOR.name())
                || menuItem.getType().equals(AppConstants.MenuItemType.AFTER_MENU_SEPARATOR.name())) {
            viewHolder.cellType = AppConstants.MENU_CELL_TYPE.SEPARATOR;
            viewHolder.cellGroup = AppConstants.MENU_CELL_GROUP.SEPARATOR;
        } else if (menuItem.getType().equals(AppConstants.MenuItemType.INNER_MENU_SEPARATOR.name())) {
            // Do nothing
        } else if (menuItem.getMenuItemType() == AppConstants.MenuItemType.RADIO) {
            // Radio rows show playback state only while the streaming service instance exists;
            // otherwise they keep whatever image state they already had.
            if (RadioStreamingService.instance != null) {
                updateRadioDisplayStatus(viewHolder, RadioStreamingService.instance.getState(), menuItem);
            }
        } else {
            if (menuItem.isGroup()) {
                // A recycled social row already has its buttons and click handlers, so nothing
                // more is bound.
                if (menuItem.getGroupType() != null && menuItem.getGroupType().equalsIgnoreCase("SOCIAL")) {
                    // Social cell needs no further binding
                    return convertView;
                }
            }
            if (menuItem.getMenuItemType() == AppConstants.MenuItemType.NOTIFICATION_SETTINGS) {
                // Display type "text" hides the icon even when a URL is set, as does a missing
                // URL.
                if (TextUtils.isEmpty(menuItem.getImageUrl()) || menuItem.getDisplayType().equalsIgnoreCase("text")) {
                    viewHolder.menuItemImage.setVisibility(View.GONE);
                } else {
                    viewHolder.menuItemImage.setVisibility(View.VISIBLE);
                }
                // Registered notifications get the active colours and prefer the active icon,
                // falling back to the normal icon; unregistered ones get white text and the normal
                // icon.
                if (NotificationUtil.isRegistered()) {
                    setActiveTextColor(viewHolder.menuItemText, menuItem, R.color.notification_active);
                    setActiveBackground(viewHolder.menuCellContainer, menuItem, R.drawable.menu_notifications_cell_bg);
                    if (!TextUtils.isEmpty(menuItem.getActiveImageUrl())) {
                        ImageUtils.loadImage(menuItem.getActiveImageUrl(), viewHolder.menuItemImage,
                                R.drawable.menu_icon_default);
                    } else if (!TextUtils.isEmpty(menuItem.getImageUrl())) {
                        ImageUtils.loadImage(menuItem.getImageUrl(), viewHolder.menuItemImage,
                                R.drawable.menu_icon_default);
                    }
                } else {
                    setTextColor(viewHolder.menuItemText, menuItem, R.color.white);
                    setBackground(viewHolder.menuCellContainer, menuItem, R.drawable.menu_notifications_inactive_cell_bg);
                    if (!TextUtils.isEmpty(menuItem.getImageUrl())) {
                        ImageUtils.loadImage(menuItem.getImageUrl(), viewHolder.menuItemImage,
                                R.drawable.menu_icon_default);
                    }
                }
            } else {
                if (TextUtils.isEmpty(menuItem.getImageUrl()) || menuItem.getDisplayType().equalsIgnoreCase("text")) {
                    viewHolder.menuItemImage.setVisibility(View.GONE);
                } else {
                    viewHolder.menuItemImage.setVisibility(View.VISIBLE);
                }

                // The row whose position matches the activity's selected index gets active colours
                // and the active icon; all others get defaults, so changing the selection needs a
                // rebind to update both the old and new rows.
                if (position != this.menuActivity.getSelectedIndex()) {
                    setBackground(viewHolder.menuCellContainer, menuItem, R.drawable.menu_cell_bg);
                    setTextColor(viewHolder.menuItemText, menuItem, R.color.menu_text);
                    if (!TextUtils.isEmpty(menuItem.getImageUrl())) {
                        ImageUtils.loadImage(menuItem.getImageUrl(), viewHolder.menuItemImage,
                                R.drawable.menu_icon_default);
                    }
                } else {
                    setActiveBackground(viewHolder.menuCellContainer, menuItem, R.color.menu_cell_selected_bg);
                    setActiveTextColor(viewHolder.menuItemText, menuItem, R.color.white);
                    if (!TextUtils.isEmpty(menuItem.getActiveImageUrl())) {
                        ImageUtils.loadImage(menuItem.getActiveImageUrl(), viewHolder.menuItemImage,
                                R.drawable.menu_icon_default);
                    } else if (!TextUtils.isEmpty(menuItem.getImageUrl())) {
                        ImageUtils.loadImage(menuItem.getImageUrl(), viewHolder.menuItemImage,
                                R.drawable.menu_icon_default);
                    }
                }
            }
        }

        // Separator rows have no text view and skip this; display type "icon" hides the label so
        // only the image shows.
        if (viewHolder.menuItemText != null) {
            viewHolder.menuItemText.setText(menuItem.getDisplayName());
            if (menuItem.getDisplayType().equalsIgnoreCase("icon")) {
                viewHolder.menuItemText.setVisibility(View.GONE);
            } else {
                viewHolder.menuItemText.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Uses the item's colour string only when it is non-empty and AppUtils.isValidColor accepts
     * it; the string is stored without '#', so "FF0000" is parsed as "#FF0000". Otherwise the
     * given colour resource is used.
     */
    private void setTextColor(TextView v, MenuItem menuItem, int defaultColor) {
        if (v != null) {
            if (!TextUtils.isEmpty(menuItem.getTextColor()) && AppUtils.isValidColor(menuItem.getTextColor())) {
                v.setTextColor(Color.parseColor("#" + menuItem.getTextColor()));
            } else {
                v.setTextColor(menuActivity.getResources().getColor(defaultColor));
            }
        }
    }

    /**
     * Falls back in order: the selected text colour, then the normal text colour, then the
     * resource, each string checked the same way as in setTextColor.
     */
    private void setActiveTextColor(TextView v, MenuItem menuItem, int defaultColor) {
        if (v != null) {
            if (!TextUtils.isEmpty(menuItem.getTextColorSelected())
                    && AppUtils.isValidColor(menuItem.getTextColorSelected())) {
                v.setTextColor(Color.parseColor("#" + menuItem.getTextColorSelected()));
            } else if (!TextUtils.isEmpty(menuItem.getTextColor()) && AppUtils.isValidColor(menuItem.getTextColor())) {
                v.setTextColor(Color.parseColor("#" + menuItem.getTextColor()));
            } else {
                v.setTextColor(menuActivity.getResources().getColor(defaultColor));
            }
        }

    }

    private void setBackground(View v, MenuItem menuItem, int defaultColor) {
    }

    private void setActiveBackground(View v, MenuItem menuItem, int defaultColor) {
    }

    /**
     * Creates one button per child item, sized to 30dp and widened by 1.5 when the font scale is
     * above 1; for example, if 30dp converts to 60px, buttons become 90px square.
     */
    public View getSocialMenuItemView(MenuItemViewHolder viewHolder, MenuItem menuItem) {
        View view = layoutInflater.inflate(R.layout.menu_social_cell, null);
        LinearLayout innerView = (LinearLayout) view.findViewById(R.id.social_buttons_container);
        // The button container is made as wide as the menu view reported by AppUtils.
        innerView.getLayoutParams().width = (int) AppUtils.getMenuViewWidth(menuActivity);

        int numberOfIcons = menuItem.getChildren().length;
        // Children are added from last to first, so the child at index 0 ends up as the last
        // button in the container.
        for (int i = numberOfIcons - 1; i >= 0; i--) {
            final MenuItem childMenuItem = menuItem.getChildren()[i];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.convertDpToPixel(30),
                    AppUtils.convertDpToPixel(30));
            float fontScale = AppUtils.getFontScale(menuActivity);
            float increaseFactor = 1;
            if (fontScale > 1) {
                increaseFactor = 1.5f;
            }
            params.height = Math.round(params.height * increaseFactor);
            params.width = Math.round(params.width * increaseFactor);
            // Every button except the one for index 0 gets a 30dp right margin; since index 0 is
            // added last, there is no trailing gap after the final button.
            if (i != 0) {
                params.setMargins(0, 0, AppUtils.convertDpToPixel(30), 0);
            }
            Button button = new Button(menuActivity);
            button.setLayoutParams(params);
            innerView.addView(button);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A child with an empty URL gives a button that does nothing on click;
                    // otherwise the URL is opened with an ACTION_VIEW intent.
                    if (!TextUtils.isEmpty(childMenuItem.getUrl())) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(childMenuItem.getUrl()));
                        menuActivity.startActivity(browserIntent);
                    }
                }
            });

        }
        // Marks the holder so the social row is told apart from clickable rows by its cell type
        // and group.
        viewHolder.cellType = AppConstants.MENU_CELL_TYPE.SOCIAL;
        viewHolder.cellGroup = AppConstants.MENU_CELL_GROUP.SOCIAL;
        return view;
    }

    @Override
    public int getCount() {
        return menuItemContainer != null ? menuItemContainer.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty container; any other position is passed straight to the
        // container.
        return (menuItemContainer == null || menuItemContainer.isEmpty()) ? null : menuItemContainer.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Together with isEnabled returning true for every position, each row, separators
        // included, is reported as enabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per item, with a minimum of 1 because a ListView needs at least one type
        // even when there are no rows.
        return (menuItemContainer != null && !menuItemContainer.isEmpty()) ? menuItemContainer.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {

        MenuItem item = (MenuItem) getItem(position);
        if (item != null) {
            Log.d(TAG, "position: " + position + " View type is " + item.getMenuItemType());
            // The position itself is the view type, which stays within 0 to size-1 as required by
            // getViewTypeCount and keeps a recycled view tied to its own row.
            return position;
        } else {
            Log.d(TAG, "position: " + position + " View type is not there");
            return 0;
        }

    }

    /**
     * Per-row cache stored as the view's tag; cellType and cellGroup classify the row, and fields
     * a layout does not have, such as progressBar outside the radio cell, stay null.
     */
    public static class MenuItemViewHolder {
        public ImageView menuItemImage;
        public TextView menuItemText;
        public AppConstants.MENU_CELL_TYPE cellType;
        public AppConstants.MENU_CELL_GROUP cellGroup;
        public ProgressBar progressBar;
        public View menuCellContainer;
        public String iconName;
        public AppConstants.MenuItemType menuItemType;
    }

    /**
     * Expects a holder from the radio cell, whose image and progress bar are both set; called on
     * each bind of the radio row with the service's current state.
     */
    public void updateRadioDisplayStatus(final MenuItemViewHolder viewHolder,
            final RadioStreamingService.State state, final MenuItem menuItem) {
        switch (state) {
        // While the stream is preparing, an indeterminate spinner replaces the radio icon.
        case Preparing:
            viewHolder.menuItemImage.setVisibility(View.INVISIBLE);
            viewHolder.progressBar.setIndeterminate(true);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            break;
        case Playing:
            Drawable d = viewHolder.menuItemImage.getDrawable();
            // If the image does not yet hold an animation, the animation resource is set and
            // started in a posted task, after the image has been laid out.
            if (d == null || !(d instanceof AnimationDrawable)) {
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                viewHolder.menuItemImage.setImageResource(R.drawable.radio_animation);
                viewHolder.menuItemImage.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable d = viewHolder.menuItemImage.getDrawable();
                        if (d instanceof AnimationDrawable) {
                            radioAnimation = (AnimationDrawable) viewHolder.menuItemImage.getDrawable();
                            radioAnimation.setVisible(true, false);
                            radioAnimation.start();
                        } else {
                            // If the drawable is still not an animation when the task runs, this
                            // calls the method again, which sets the resource and posts a new
                            // task.
                            if (!(d instanceof AnimationDrawable)) {
                                updateRadioDisplayStatus(viewHolder, state, menuItem);
                            }
                        }

                    }
                });
                viewHolder.menuItemImage.setVisibility(View.VISIBLE);
            } else if (d != null && d instanceof AnimationDrawable) {
                radioAnimation = (AnimationDrawable) viewHolder.menuItemImage.getDrawable();
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                viewHolder.menuItemImage.setVisibility(View.VISIBLE);
                if (!radioAnimation.isRunning()) {
                    radioAnimation.start();
                }
            }

            break;

        // Any other state reloads the item's own icon with the radio placeholder in place of the
        // animation and hides the spinner; with an empty URL the current drawable is left as it
        // is.
        default:
            if (!TextUtils.isEmpty(menuItem.getImageUrl())) {
                ImageUtils.loadImage(menuItem.getImageUrl(), viewHolder.menuItemImage, R.drawable.radio);
            }
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
            viewHolder.menuItemImage.setVisibility(View.VISIBLE);
            break;
        }
    }

}
