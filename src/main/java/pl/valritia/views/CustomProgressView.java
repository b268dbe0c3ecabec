/*
 * Progress bar with a message that plays 15 second fill animations in rounds, changes the message
 * at random between rounds, and notifies a listener after the last round. startAnimation begins a
 * round. Each completed round either calls changeMessageAndRestartAnimation, which increments
 * counter and starts the next round, or calls onRoundsFinished once counter reaches MAX_ROUND.
 * animationStopped, set by endAnimationImmediately or cleanProgress, blocks new rounds until
 * resetAnimation clears it.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

import pl.valritia.R;

public class CustomProgressView extends RelativeLayout {
    
    private static final Random rand = new Random();
    private CustomProgressHorizontal progressBar;
    private TextView progressMessage;
    /**
     * counter starts at 0. Rounds ending at counters 0, 1 and 2 restart, and the fourth round ends
     * with counter 3 and finishes, so about 60 seconds pass before onRoundsFinished.
     */
    private static final int MAX_ROUND = 3;
    private int counter = 0;
    private static final int ANIMATION_DURATION = 15000;
    private boolean animationStopped;

    public CustomProgressView(Context context) {
        super(context);
        confView();
    }

    public CustomProgressView(Context context, AttributeSet attrs){
        super(context, attrs);
        confView();
    }

    public CustomProgressView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        confView();
    }

    private void confView(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_progress, this, true);
        progressBar = (CustomProgressHorizontal)findViewById(R.id.progress);
        progressMessage = (TextView)findViewById(R.id.progressMessage);
    }

    public void resetRounds(){
        counter = 0;
    }

    public void setStartProgressMessage(boolean addressSelected){
         if(addressSelected){
             progressMessage.setText(R.string.frag_ordering_info_selected);
         }
    }

    public void startAnimation(final OnProgresRoundsListener listener){
        if(animationStopped) return;
        // Posting waits until the bar is laid out so its width is known; the maximum is set to
        // that width to match the animation's end value.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                int width = progressBar.getWidth();
                progressBar.setMax(width);
                progressBar.setProgress(0);
                progressBar.animate(ANIMATION_DURATION, new CustomProgressHorizontal.OnProgressListener() {
                    @Override
                    public void onFullProgress() {
                        // Checked again here because a stop can happen while a round is running.
                        if(animationStopped) return;
                        if(counter == MAX_ROUND){
                            listener.onRoundsFinished();
                        }else {
                            changeMessageAndRestartAnimation(listener);
                        }
                    }
                });
            }
        });
    }

    /**
     * Afterwards counter is 0 and startAnimation works again.
     */
    public void resetAnimation(){
        endAnimationImmediately();
        resetRounds();
        animationStopped = false;
    }

    public void endAnimationImmediately(){
        animationStopped = true;
        progressBar.endAnimation();
    }

    private void changeMessageAndRestartAnimation(OnProgresRoundsListener listener) {
        // The guard keeps counter from passing MAX_ROUND.
        if(counter < MAX_ROUND){
            counter++;
            // nextInt(3) gives 0 to 2, one case per message, so the same message can repeat
            // between rounds.
            int rand_int1 = rand.nextInt(MAX_ROUND);
            switch (rand_int1) {
                case 0:
                    progressMessage.setText(R.string.order_acceptance_waiting_2);
                    break;
                case 1:
                    progressMessage.setText(R.string.order_acceptance_waiting_3);
                    break;
                case 2:
                    progressMessage.setText(R.string.order_acceptance_waiting_4);
                    break;
            }
            startAnimation(listener);
        }
    }

    public interface OnProgresRoundsListener{
        void onRoundsFinished();
    }

    /**
     * Leaves animationStopped true, so resetAnimation is needed before rounds can start again.
     */
    public void cleanProgress(){
        animationStopped = true;
        progressBar.endAnimationWithFullProgress();
        progressMessage.setText("");
    }
}
