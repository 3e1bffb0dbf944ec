package cab.snapp.driver.profile;

/**
 * View ids for finding views. The fields are not final, so reassigning one changes what every
 * later lookup uses.
 */
public final class R$id {
    public static int documentUploaderAppBar = 2131362199;
    public static int documentUploaderRecyclerView = 2131362200;
    public static int documentUploaderToolbar = 2131362201;
    public static int documentUploaderToolbarLayout = 2131362202;
    public static int layoutPresenterDataTextView = 2131362608;
    public static int layoutPresenterHeaderTextView = 2131362609;
    public static int layoutPresenterPlateImageView = 2131362610;
    public static int layoutPresenterTitleTextView = 2131362611;
    public static int userInformationDivider = 2131363362;

    private R$id() {
    }
}
