/*
 * Works out where the app keeps its downloaded content, and copies that content between storage
 * roots. Two stored "Y" flags decide whether paths come from getExt (a secondary external files
 * folder, or one built under Checker's path) or from Checker.getFileLocation(). prepare builds the
 * nested "MiDas eCLASS" folder tree under either root. copyFolder deletes that tree under the file
 * location, rebuilds it, and copies the matching tree from the chosen root into it through
 * copyDirectory.
 */
package com.soldedor.midasprincipal.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SDCardConfig {
    /**
     * Returns true when the sdcardofflinemode entry is "Y" after trimming and upper-casing, so " y
     * " also counts. An unset entry reads as "" and gives false.
     */
    public static boolean isenableOfflineMode(Activity activity){
        String enableofflinemode = getPref(activity,SharedValue.sdcardofflinemode);
        if(enableofflinemode.toUpperCase().trim().equals("Y")){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Uses the same test as isenableOfflineMode, applied to the isSdCard entry.
     */
    public static boolean isenable(Activity activity){
        String enableofflinemode = getPref(activity,SharedValue.isSdCard);
        if(enableofflinemode.toUpperCase().trim().equals("Y")){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Chooses getExt when the offline flag is on, otherwise Checker.getFileLocation(). It can
     * return null when getExt finds no volume.
     */
    public static String getUriOffline(Activity activity){
        if(isenableOfflineMode(activity)){
            return getExt(activity);
        }
        return Checker.getFileLocation();
    }
    public static String getUri(Activity activity){
        if(isenable(activity)){
            return getExt(activity);
        }
        return Checker.getFileLocation();
    }
    /**
     * Index 0 of getExternalFilesDirs is the primary volume, so a second entry means a secondary
     * volume. With only one entry, the folder chain is built under Checker.getExternalSdCardPath()
     * instead.
     */
    public static String getExt(Activity activity){
        File[] dirs = ContextCompat.getExternalFilesDirs(activity, null);
        if(dirs.length==1){
            if(Checker.getExternalSdCardPath()!=null){
                // Each level is created on its own because makedir uses mkdir, which does not
                // create missing parents.
                String location = Checker.getExternalSdCardPath()+"/Android";
                makedir(location,activity);
                location = Checker.getExternalSdCardPath()+"/Android/data";
                makedir(location,activity);
                location = Checker.getExternalSdCardPath()+"/Android/data/com.soldedor.midasprincipal.nepaladarshasecondary";
                makedir(location,activity);
                location = location+"/files";
                makedir(location,activity);
                L.d("1-->"+Checker.getExternalSdCardPath());
                return Checker.getExternalSdCardPath()+"/Android/data/com.soldedor.midasprincipal.nepaladarshasecondary/files";
            }else{
                return null;
            }

        }else{
            // An entry is null when that volume is not currently available.
            if(dirs[1]==null){
                return null;
            }
            L.d("1+-->"+dirs[1].getAbsolutePath());
            return dirs[1].getAbsolutePath();
        }
    }
    public static void makedir(String foldername,Activity activity){
        File folder = new File(foldername);
        if (!folder.exists()) {
            folder.mkdir();
        }
    }
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
    /**
     * True only when an "mdt" folder exists under getExt after mkdir and the primary external
     * storage state is MEDIA_MOUNTED. An exception leaves the folder check false.
     */
    public static boolean isExtPresent(Activity activity){
        Boolean writable = false;
        try{
            File f = new File(getExt(activity)+"/mdt");
            f.mkdir();
            if(f.exists()){
                writable = true;
            }else{
                writable=false;
            }
        }catch (Exception e){

        }finally {
            L.d("write-->"+writable);
            L.d("store-->"+isExternalStorageWritable());
            if(isExternalStorageWritable()==true&&writable==true){
                return true;
            }
        }
        return false;
    }
    /**
     * When ishave is true the folder goes under getUri; when false it goes under
     * Checker.getFileLocation(). Only the last path level is created.
     */
    public static void makedir(Activity activity,String name,Boolean ishave){
        File f;
        if(ishave){
            f = new File(getUri(activity)+"/"+name);
        }else{
            f = new File(Checker.getFileLocation()+"/"+name);
        }
        if(!f.exists()){
            f.mkdir();
        }
    }
    /**
     * Creates each level in order and returns the path relative to the root. For example, dataType
     * "Video" with foldername "Ch1" and class "12" gives "MiDas eCLASS/Data Video/Ch1", while
     * class "38" gives "MiDas eCLASS/Data Pla00/Ch1".
     */
    public static String prepare(Activity activity,String dataType,String foldername,Boolean isMdt){
        makedir(activity,"MiDas eCLASS",isMdt);
        String location ="";
        String currentclass = getCurrentClass(activity);
        if(currentclass.equals("38")){
            makedir(activity,"MiDas eCLASS"+"/Data Pla00"+"/",isMdt);
            makedir(activity,"MiDas eCLASS"+"/Data Pla00"+"/"+foldername,isMdt);
            location = "MiDas eCLASS"+"/Data Pla00"+"/"+foldername;
        }else{
            makedir(activity,"MiDas eCLASS"+"/Data "+dataType,isMdt);
            makedir(activity,"MiDas eCLASS"+"/Data "+dataType+"/"+foldername,isMdt);
            location = "MiDas eCLASS"+"/Data "+dataType+"/"+foldername;
        }
        L.d("Folder location ===> "+location);
        return location;
    }
    /**
     * childclassid is kept only when tempclassid equals SliderFlag, a single space. Any other
     * tempclassid replaces it, including the "" returned for an unset entry.
     */
    public static String getCurrentClass(Activity activity){
        String val = getPref(activity,SharedValue.childclassid);
        if(!getPref(activity,SharedValue.tempclassid).equals(SharedValue.SliderFlag)){
            val = getPref(activity,SharedValue.tempclassid);
        }
        return val;
    }

    public static String getPref(Context activity,String key){
        return SharedPreferencesHelper.getSharedPreferences(activity, key, "");
    }
    /**
     * Returns true when the tree is gone afterwards, which includes the case where it never
     * existed.
     */
    public static Boolean reset(){
        File folder = new File(Checker.getFileLocation()+"/"+"MiDas eCLASS");
        deleteRecursive(folder);
        if(folder.exists()){
            return false;
        }else{
            return true;
        }
    }
    /**
     * Children are deleted first because File.delete removes a directory only when it is empty.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }
   /**
    * Nothing is copied when reset fails. Otherwise the result is true only if copyDirectory throws
    * no IOException.
    */
   public static Boolean copyFolder(Activity activity,String dataType,String foldername){

        File dira,dirb;
       boolean isreset = reset();
        Boolean issuccess = false;

        if(isreset){
           // prepare runs for both roots, so it creates the source tree if it is absent and
           // rebuilds the target tree after reset.
           dira = new File(getUri(activity)+"/"+prepare(activity,dataType,foldername,true));
           dirb = new File(Checker.getFileLocation()+"/"+prepare(activity,dataType,foldername,false));
        try {
            //Copy Directory from a to b
            copyDirectory(dira,dirb);
            issuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            if(issuccess && dirb.exists()){
                return true;
            }
        }
        }
        return issuccess;
    }

    /**
     * Recurses through directories, creating target folders with mkdirs, and copies each file in
     * 1024-byte chunks, overwriting any existing target file.
     */
    public static void copyDirectory(File sourceLocation, File targetLocation)
            throws IOException {

        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
            }

            String[] children = sourceLocation.list();
            for (int i=0; i<children.length; i++) {
                copyDirectory(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {

            // make sure the directory we plan to store the copy in exists
            File directory = targetLocation.getParentFile();
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }

            // The nested finally blocks close the output before the input, and the input still
            // closes if opening the output throws.
            InputStream in = new FileInputStream(sourceLocation);
            try {
                OutputStream out = new FileOutputStream(targetLocation);
                try {
                    // Copy the bits from input stream to output stream
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }

    /**
     * Copies until end of stream and leaves both streams open, so the caller must close them.
     */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }
}
