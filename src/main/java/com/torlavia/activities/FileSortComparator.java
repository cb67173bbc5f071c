/*
 * Orders File objects so directories come before plain files, then by name within each group using
 * case-sensitive String.compareTo. For example, directory "b" sorts before file "A.txt", and "Z"
 * sorts before "a".
 */
package com.torlavia.activities;

import java.io.File;
import java.util.Comparator;

final class FileSortComparator implements Comparator {

    @Override
    public final int compare(Object arg0, Object arg1) {
        File file1 = (File) arg0;
        File file2 = (File) arg1;
        int result;

        if (file1.isDirectory() && (file2.isDirectory() == false)) {
            result = -1;
        } else if ((file1.isDirectory() == false) && file2.isDirectory()) {
            result = 1;
        } else {
            result = file1.getName().compareTo(file2.getName());
        }

        return result;
    }
   
}
