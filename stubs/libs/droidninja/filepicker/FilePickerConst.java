// Stand-in for FilePicker 2.1.5 droidninja.filepicker (not served here): request codes and the
// result extras (ArrayList<String> of file paths).
package droidninja.filepicker;

public class FilePickerConst {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final int REQUEST_CODE_DOC = 234;

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";

    public static final String EXTRA_PICKER_TYPE = "EXTRA_PICKER_TYPE";
    public static final String EXTRA_MAX_COUNT = "EXTRA_MAX_COUNT";
    public static final String EXTRA_THEME = "EXTRA_THEME";
    public static final String EXTRA_CAMERA = "EXTRA_CAMERA";

    public static final int MEDIA_PICKER = 17;
    public static final int DOC_PICKER = 18;
}
