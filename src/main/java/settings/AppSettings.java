/*
 * Each getter reads one key of the private "settings" file with a fixed default, and each setter
 * writes that key alone through apply(), which updates memory at once and saves to disk in the
 * background. List ids default to -1; the list view models load the first stored list when no
 * stored list has the requested id. Keys are independent, so no setter keeps two values consistent
 * with each other.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (SharedPreferences). Getters and setters are Java-bean style, so Kotlin callers may use
 * either the calls or the property syntax (settings.minNumber = 3).
 */
public class AppSettings {

    /**
     * Changing this name opens a different, empty file, so every getter would return its default.
     */
    private static final String PREFS_NAME = "settings";

    /**
     * These strings are the stored keys; renaming one orphans its saved value, and its getter
     * falls back to the default. A getter throws ClassCastException if its key was saved with
     * another type.
     */
    private static final String KEY_LANGUAGE_TAG = "language_tag";
    private static final String KEY_STYLE_INDEX = "style_index";
    private static final String KEY_COUNT_DATE = "count_date";
    private static final String KEY_AD_COUNT = "ad_count";
    private static final String KEY_LAST_BACKUP_TIME = "last_backup_time";
    private static final String KEY_BLUFFING_MODE = "bluffing_mode";
    private static final String KEY_DICE_COUNT = "dice_count";
    private static final String KEY_FULLY_ALLOCATED = "fully_allocated";
    private static final String KEY_LIST_ONE_ID = "list_one_id";
    private static final String KEY_LIST_TWO_ID = "list_two_id";
    private static final String KEY_REPEAT_ENABLED = "repeat_enabled";
    private static final String KEY_SAMPLE_COUNT = "sample_count";
    private static final String KEY_LIST_ID = "list_id";
    private static final String KEY_QUESTION_LIST_ID = "question_list_id";
    private static final String KEY_ANSWER_LIST_ID = "answer_list_id";
    private static final String KEY_SELECTED_LIST_ID = "selected_list_id";
    private static final String KEY_TOTAL_COUNT = "total_count";
    private static final String KEY_NUMBER_TARGET = "number_target";
    private static final String KEY_NUMBER_REPEAT_ENABLED = "number_repeat_enabled";
    private static final String KEY_MIN_NUMBER = "min_number";
    private static final String KEY_MAX_NUMBER = "max_number";
    private static final String KEY_TARGET_COUNT = "target_count";
    private static final String KEY_CURRENT_LIST_ID = "current_list_id";
    private static final String KEY_GROUP_COUNT = "group_count";
    private static final String KEY_GROUP_FULLY_ALLOCATED = "group_fully_allocated";

    private final SharedPreferences prefs;

    public AppSettings(Context context) {
        // Within one process getSharedPreferences returns the same cached object for a name, so
        // every AppSettings sees the others' writes.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Language: the saved locale tag, "" = none chosen (device locale).
    public String getLanguageTag() {
        return prefs.getString(KEY_LANGUAGE_TAG, "");
    }

    public void setLanguageTag(String tag) {
        // Storing null removes the key, so getLanguageTag returns its default again.
        prefs.edit().putString(KEY_LANGUAGE_TAG, tag).apply();
    }

    // Style: the index of the style page's radio button, a ThemeColor value.
    public int getStyleIndex() {
        // Default 0 equals ThemeColor.ORIGINAL_COLOR.value().
        return prefs.getInt(KEY_STYLE_INDEX, 0);
    }

    public void setStyleIndex(int index) {
        prefs.edit().putInt(KEY_STYLE_INDEX, index).apply();
    }

    // Daily action counter for interstitials.
    public String countDate() {
        // Without a get prefix Kotlin reads this only as countDate(), not as a property; the same
        // holds for adCount, listOneId, listTwoId and currentListId.
        return prefs.getString(KEY_COUNT_DATE, "");
    }

    public void setCountDate(String date) {
        // Stored as given; no date format is checked.
        prefs.edit().putString(KEY_COUNT_DATE, date).apply();
    }

    public int adCount() {
        return prefs.getInt(KEY_AD_COUNT, 0);
    }

    public void setAdCount(int count) {
        // Written apart from the date, so resetting the day takes both setters.
        prefs.edit().putInt(KEY_AD_COUNT, count).apply();
    }

    // Backup: time of the last backup in millis, 0 = never.
    public long getLastBackupTime() {
        return prefs.getLong(KEY_LAST_BACKUP_TIME, 0L);
    }

    public void setLastBackupTime(long millis) {
        prefs.edit().putLong(KEY_LAST_BACKUP_TIME, millis).apply();
    }

    // Dice roller.
    public boolean isBluffingMode() {
        return prefs.getBoolean(KEY_BLUFFING_MODE, false);
    }

    public void setBluffingMode(boolean enabled) {
        prefs.edit().putBoolean(KEY_BLUFFING_MODE, enabled).apply();
    }

    public int getDiceCount() {
        // Default one die.
        return prefs.getInt(KEY_DICE_COUNT, 1);
    }

    public void setDiceCount(int count) {
        prefs.edit().putInt(KEY_DICE_COUNT, count).apply();
    }

    // List combination.
    public boolean isFullyAllocated() {
        return prefs.getBoolean(KEY_FULLY_ALLOCATED, false);
    }

    public void setFullyAllocated(boolean enabled) {
        prefs.edit().putBoolean(KEY_FULLY_ALLOCATED, enabled).apply();
    }

    public int listOneId() {
        // -1 until a list is chosen; ListShuffleViewModel.loadList then falls back to the first
        // stored list unless a row has id -1.
        return prefs.getInt(KEY_LIST_ONE_ID, -1);
    }

    public void setListOneId(int id) {
        prefs.edit().putInt(KEY_LIST_ONE_ID, id).apply();
    }

    public int listTwoId() {
        return prefs.getInt(KEY_LIST_TWO_ID, -1);
    }

    public void setListTwoId(int id) {
        prefs.edit().putInt(KEY_LIST_TWO_ID, id).apply();
    }

    // List draw.
    public boolean isRepeatEnabled() {
        return prefs.getBoolean(KEY_REPEAT_ENABLED, false);
    }

    public void setRepeatEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_REPEAT_ENABLED, enabled).apply();
    }

    public int getSampleCount() {
        return prefs.getInt(KEY_SAMPLE_COUNT, 1);
    }

    public void setSampleCount(int count) {
        prefs.edit().putInt(KEY_SAMPLE_COUNT, count).apply();
    }

    public int getListId() {
        // -1 until set, like the other list ids.
        return prefs.getInt(KEY_LIST_ID, -1);
    }

    public void setListId(int id) {
        prefs.edit().putInt(KEY_LIST_ID, id).apply();
    }

    // Q&A.
    public int getQuestionListId() {
        return prefs.getInt(KEY_QUESTION_LIST_ID, -1);
    }

    public void selectQuestionList(int id) {
        // The setter is not named setQuestionListId, so in Kotlin questionListId is a read-only
        // property and writes go through this call; selectAnswerList works the same way.
        prefs.edit().putInt(KEY_QUESTION_LIST_ID, id).apply();
    }

    public int getAnswerListId() {
        return prefs.getInt(KEY_ANSWER_LIST_ID, -1);
    }

    public void selectAnswerList(int id) {
        prefs.edit().putInt(KEY_ANSWER_LIST_ID, id).apply();
    }

    // Card draw and groups.
    public int getSelectedListId() {
        // One key serves both card draw and groups.
        return prefs.getInt(KEY_SELECTED_LIST_ID, -1);
    }

    public void setSelectedListId(int id) {
        prefs.edit().putInt(KEY_SELECTED_LIST_ID, id).apply();
    }

    // Quick draw.
    public int getTotalCount() {
        // Passed to QuickDrawViewModel.startDraw, the defaults 9 and 1 would give nine tiles with
        // exactly one marked 1.
        return prefs.getInt(KEY_TOTAL_COUNT, 9);
    }

    public void setTotalCount(int count) {
        prefs.edit().putInt(KEY_TOTAL_COUNT, count).apply();
    }

    public int getNumberTarget() {
        return prefs.getInt(KEY_NUMBER_TARGET, 1);
    }

    public void setNumberTarget(int target) {
        prefs.edit().putInt(KEY_NUMBER_TARGET, target).apply();
    }

    // Random number.
    public boolean getNumberRepeatEnabled() {
        // Kotlin sees this as the property numberRepeatEnabled, while isRepeatEnabled keeps its is
        // prefix.
        return prefs.getBoolean(KEY_NUMBER_REPEAT_ENABLED, false);
    }

    public void setNumberRepeatEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_NUMBER_REPEAT_ENABLED, enabled).apply();
    }

    public int getMinNumber() {
        // Min and max are written independently. With the defaults 1 and 100 and a target count of
        // 1, RandomNumberViewModel.generate would pick one number from 1..100.
        return prefs.getInt(KEY_MIN_NUMBER, 1);
    }

    public void setMinNumber(int number) {
        prefs.edit().putInt(KEY_MIN_NUMBER, number).apply();
    }

    public int getMaxNumber() {
        return prefs.getInt(KEY_MAX_NUMBER, 100);
    }

    public void setMaxNumber(int number) {
        prefs.edit().putInt(KEY_MAX_NUMBER, number).apply();
    }

    public int getTargetCount() {
        return prefs.getInt(KEY_TARGET_COUNT, 1);
    }

    public void setTargetCount(int count) {
        prefs.edit().putInt(KEY_TARGET_COUNT, count).apply();
    }

    // Wheel.
    public int currentListId() {
        // The wheel keeps its own key, apart from list_id and selected_list_id, so it remembers
        // its own list.
        return prefs.getInt(KEY_CURRENT_LIST_ID, -1);
    }

    public void setCurrentListId(int id) {
        prefs.edit().putInt(KEY_CURRENT_LIST_ID, id).apply();
    }

    // Groups.
    public int getGroupCount() {
        // Default two groups.
        return prefs.getInt(KEY_GROUP_COUNT, 2);
    }

    public void setGroupCount(int count) {
        prefs.edit().putInt(KEY_GROUP_COUNT, count).apply();
    }

    public boolean isGroupFullyAllocated() {
        // This key is separate from fully_allocated, so the group page and list combination keep
        // separate choices.
        return prefs.getBoolean(KEY_GROUP_FULLY_ALLOCATED, false);
    }

    public void setGroupFullyAllocated(boolean enabled) {
        prefs.edit().putBoolean(KEY_GROUP_FULLY_ALLOCATED, enabled).apply();
    }
}
