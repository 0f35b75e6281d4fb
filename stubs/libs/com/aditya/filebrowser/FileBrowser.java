// Stand-in for browsemyfiles 1.9 com.aditya.filebrowser (not served here): FileBrowser is a
// plain Activity listing the names of the files in the folder given by the extra
// INITIAL_DIRECTORY (folders first, then files, by name); tapping a folder opens it.
package com.aditya.filebrowser;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileBrowser extends Activity {

    public static final String INITIAL_DIRECTORY = "INITIAL_DIRECTORY";

    private TextView path;
    private ArrayAdapter<String> adapter;
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        path = new TextView(this);
        path.setPadding(16, 16, 16, 16);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < files.size() && files.get(position).isDirectory()) {
                    show(files.get(position));
                }
            }
        });
        root.addView(path);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        String initial = getIntent().getStringExtra(INITIAL_DIRECTORY);
        show(initial != null ? new File(initial) : getFilesDir());
    }

    private void show(File dir) {
        path.setText(dir.getAbsolutePath());
        files.clear();
        adapter.clear();
        File[] found = dir.listFiles();
        if (found == null || found.length == 0) {
            adapter.add("No files");
            return;
        }
        Arrays.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        for (File f : found) {
            files.add(f);
            adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
    }
}
