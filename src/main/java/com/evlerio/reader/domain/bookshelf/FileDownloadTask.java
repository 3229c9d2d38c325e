/*
 * Downloads each path of a BookDownloadJob in order, loads each path's sub-paths as chapters, and
 * moves holder.bookFile.progress forward in units of 1/10000. A cancelled job is detected before
 * preparing and before each path, and it surfaces as InterruptedException. Cancel, failure and
 * success all end the same way. The book is marked busy in the shelf helper, its content is reset,
 * a flag is added and finishDownload runs, then a finally block marks it idle and refreshes it.
 * Failures are rethrown after this; cancel and success return null.
 */
package com.evlerio.reader.domain.bookshelf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * call just returns downloadBook's result, which is null unless it throws.
 */
class FileDownloadTask implements Callable
{
    final BookDownloadJob holder;

    FileDownloadTask(BookDownloadJob holder)
    {
        this.holder = holder;
    }

    @Override
    public Object call() throws Exception
    {
        return downloadBook();
    }

    public Void downloadBook() throws Exception
    {
        try
        {
            // Checked before prepare so a job cancelled while queued does no file work at all.
            if (holder.isCancelled())
                throw new InterruptedException();

            // prepare and reset run once, before the first path, not per path.
            holder.bookFile.prepare();
            holder.bookFile.reset();

            for (int i = 0; i < holder.paths.size(); i++)
            {
                if (holder.isCancelled())
                    throw new InterruptedException();

                String path = holder.paths.get(i);
                // The provider's info supplies the sha1 sent with the request and the file name to
                // save under.
                BookFileInfo fileInfo = holder.infoProvider.getFileInfo(path);
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("sha1", fileInfo.sha1);
                DownloadProgressListener listener =
                        new DownloadProgressListener(
                                FileDownloadTask.this, i);

                // get() is called on the download's return before sub-paths are read, which keeps
                // the paths in order. LocalBookFile gets no listener, so it reports no per-percent
                // progress.
                holder.bookFile.download(
                        holder.bookFile.getUrl(path),
                        -1,
                        fileInfo.fileName,
                        headers,
                        null,
                        (holder.bookFile instanceof LocalBookFile ? null : listener)).get();

                List<String> subPaths = holder.bookFile.getSubPaths(path);

                // Sub-path progress fills the path's slice by j, not j + 1. With 2 paths, i = 1, 4
                // sub-paths and j = 2 it gives (0.5 + 0.5 / 4 × 2) × 10000 = 7500.
                for (int j = 0; j < subPaths.size(); j++)
                {
                    String subPath = subPaths.get(j);
                    holder.bookFile.loadChapter(subPath, false);
                    // progress is kept in units of 1/10000
                    holder.bookFile.progress = Math.round(
                            (i / (float) holder.paths.size() + 1f / holder.paths.size() / subPaths.size() * j) * 10000f);
                }

                // Once a path is done its slice is full; i = 1 of 2 paths gives 10000. The shelf
                // is refreshed after every path.
                holder.bookFile.progress = Math.round(((i + 1) / (float) holder.paths.size()) * 10000f);
                holder.bookFile.getShelfHelper().refresh(holder.bookFile);
            }
        }

        catch (InterruptedException e)
        {
            try
            {
                // Cancel wrap-up. It does not run the shelf-flag block that the failure and
                // success exits run. Errors here are swallowed so the finally still marks the book
                // idle.
                holder.bookFile.getShelfHelper().markBusy(holder.bookFile.getBookKey());
                holder.bookFile.resetContent();

                holder.bookFile.addFlags(268435456);

                holder.bookFile.finishDownload();
            }

            catch (Throwable ignored)
            {
            }

            finally
            {
                holder.bookFile.getShelfHelper().markIdle(holder.bookFile.getBookKey());
                holder.bookFile.getShelfHelper().refresh(holder.bookFile);
            }

            return null;
        }

        catch (Throwable t)
        {
            try
            {
                holder.bookFile.getShelfHelper().markBusy(holder.bookFile.getBookKey());
                holder.bookFile.resetContent();

                holder.bookFile.addFlags(268435456);

                // State and flag changes apply only while the shelf lacks flag 3.
                if (!holder.shelf.hasFlag(3))
                {
                    holder.bookFile.state = BookState.NORMAL;
                    holder.shelf.clearFlags(1);
                    holder.bookFile.addFlags(8);
                    holder.shelf.addFlags(240);
                    holder.shelf.clearFlags(64);
                    holder.bookFile.addFlags(64);
                }

                holder.bookFile.finishDownload();
            }
            catch (Throwable t1)
            {
            }
            finally
            {
                holder.bookFile.getShelfHelper().markIdle(holder.bookFile.getBookKey());
                holder.bookFile.getShelfHelper().refresh(holder.bookFile);
            }
            // Rethrown after the wrap-up so the caller still sees the original failure.
            throw t;
        }

        // Success wrap-up, the same steps as the failure exit but without a rethrow.
        try
        {
            holder.bookFile.getShelfHelper().markBusy(holder.bookFile.getBookKey());
            holder.bookFile.resetContent();

            holder.bookFile.addFlags(268435456);

            if (!holder.shelf.hasFlag(3))
            {
                holder.bookFile.state = BookState.NORMAL;
                holder.shelf.clearFlags(1);
                holder.bookFile.addFlags(8);
                holder.shelf.addFlags(240);
                holder.shelf.clearFlags(64);
                holder.bookFile.addFlags(64);
            }

            holder.bookFile.finishDownload();
        }
        catch (Throwable t)
        {
        }
        finally
        {
            holder.bookFile.getShelfHelper().markIdle(holder.bookFile.getBookKey());
            holder.bookFile.getShelfHelper().refresh(holder.bookFile);
        }

        return null;
    }
}
