/*
 * An empty FileProvider subclass that inherits all behaviour from FileProvider.
 */
package com.daldato.calendar.toolkit.downloaderhelper.fileprovider;

import androidx.core.content.FileProvider;

public class DownloadFileProvider extends FileProvider {
}
