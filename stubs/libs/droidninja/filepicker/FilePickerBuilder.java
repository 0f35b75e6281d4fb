// Stand-in for FilePicker 2.1.5 droidninja.filepicker (not served here): collects the picker options
// and starts FilePickerActivity for result (request code 233 for photos, 234 for documents).
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Collects options with chained setters and packs them as extras of an intent for
 * FilePickerActivity, started for result with code 233 for photos or 234 for documents; fragment
 * variants build it from the fragment's activity.
 */
public class FilePickerBuilder {

    private int maxCount = 9;
    private ArrayList<String> selectedFiles = new ArrayList<>();
    private int theme = 0;
    private boolean cameraSupport = true;

    public FilePickerBuilder() {
    }

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean status) {
        this.cameraSupport = status;
        return this;
    }

    public void pickPhoto(Activity context) {
        context.startActivityForResult(intent(context, FilePickerConst.MEDIA_PICKER, FilePickerConst.KEY_SELECTED_PHOTOS),
                FilePickerConst.REQUEST_CODE_PHOTO);
    }

    public void pickPhoto(Fragment context) {
        context.startActivityForResult(intent(context.getActivity(), FilePickerConst.MEDIA_PICKER, FilePickerConst.KEY_SELECTED_PHOTOS),
                FilePickerConst.REQUEST_CODE_PHOTO);
    }

    public void pickFile(Activity context) {
        context.startActivityForResult(intent(context, FilePickerConst.DOC_PICKER, FilePickerConst.KEY_SELECTED_DOCS),
                FilePickerConst.REQUEST_CODE_DOC);
    }

    public void pickFile(Fragment context) {
        context.startActivityForResult(intent(context.getActivity(), FilePickerConst.DOC_PICKER, FilePickerConst.KEY_SELECTED_DOCS),
                FilePickerConst.REQUEST_CODE_DOC);
    }

    private Intent intent(Context context, int type, String selectedKey) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(FilePickerConst.EXTRA_PICKER_TYPE, type);
        intent.putExtra(FilePickerConst.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(FilePickerConst.EXTRA_THEME, theme);
        intent.putExtra(FilePickerConst.EXTRA_CAMERA, cameraSupport);
        intent.putStringArrayListExtra(selectedKey, selectedFiles);
        return intent;
    }
}
