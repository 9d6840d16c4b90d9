package unnamed;

/** Told which of the marked calendar days was tapped: 0 is the first marked day (today). */
public interface DateSelectListener {
    void onDateSelected(int index);
}
