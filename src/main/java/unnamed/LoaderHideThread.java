package unnamed;

public class LoaderHideThread extends Thread{
    public final AlbumDownloadFragment presenter;

   public LoaderHideThread(AlbumDownloadFragment albumDownloadFragment)
   {
       super();
       presenter = albumDownloadFragment;
   }
   @Override
    public void run(){
        try {
            super.run();
            // downloadDatabase.hideLoader() sits in finally, so an interrupted sleep still ends the wait, just
            // earlier; it runs on this background thread.
            Thread.sleep(2500);  //2500 for 2.5

        } catch (Exception e) {


        }
        finally {

                presenter.downloadDatabase.hideLoader();
            }
    }
}
