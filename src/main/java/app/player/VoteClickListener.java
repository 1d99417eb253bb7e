/*
 * Submits a like for the song PlayerService reports as current and gives instant visual feedback.
 * It hides the like button, records the artist and title on the fragment, and maps the category to
 * a songType. It then builds a create URL carrying the song, cover, type and push-token user id,
 * and queues a GET JsonObjectRequest on the application's shared request queue. The toast, thumb
 * image and fade run after the try block, so they appear even when building or queuing the request
 * fails.
 */
package app.player;

import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.push.PushTokens;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavitro.azrock.AZRock;
import com.quavitro.azrock.PlayerService;
import com.quavitro.azrock.R;

import app.playback.PlayerState;

public final class VoteClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public VoteClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        fragment.hideLikeButton();
        String str = "";
        try {
            // A null current state or category throws inside this try, which skips the request but
            // not the feedback below.
            PlayerState state = PlayerService.currentState;
            fragment.lastArtist = state.artist;
            fragment.lastTitle = state.title;
            // Maps the category to a songType. The first match wins in the order NewMusic,
            // NewMetal, NewNacional, NewReggae, NewInternacional, and "GeneralMusic" is the
            // fallback. A category with "AZCustomNewMetal" gives "NewMetal".
            if (!PlayerService.currentState.category.contains("AZNewMusic") && !PlayerService.currentState.category.contains("AZCustomNewMusic")) {
                if (!PlayerService.currentState.category.contains("AZNewMetal") && !PlayerService.currentState.category.contains("AZCustomNewMetal")) {
                    if (!PlayerService.currentState.category.contains("AZNewNacional") && !PlayerService.currentState.category.contains("AZCustomNewNacional")) {
                        if (!PlayerService.currentState.category.contains("AZNewReggae") && !PlayerService.currentState.category.contains("AZCustomNewReggae")) {
                            if (!PlayerService.currentState.category.contains("AZNewInternacional") && !PlayerService.currentState.category.contains("AZCustomNewInternacional")) {
                                str = "GeneralMusic";
                            } else {
                                str = "NewInternacional";
                            }
                        } else {
                            str = "NewReggae";
                        }
                    } else {
                        str = "NewNacional";
                    }
                } else {
                    str = "NewMetal";
                }
            } else {
                str = "NewMusic";
            }
            // A null artwork URL makes Uri.encode return null, which then concatenates into the
            // URL as the text "null".
            String cover = PlayerService.artworkUrl;
            // "no_id" stays as the user id when the push-token lookup throws.
            String playerId = "no_id";
            try {
                playerId = PushTokens.getCurrent().id;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Ampersands become "and" before encoding, so "Rock & Roll" is sent as "Rock and
            // Roll".
            fragment.lastTitle = fragment.lastTitle.replace("&", "and");
            fragment.lastArtist = fragment.lastArtist.replace("&", "and");
            // Each value is encoded: "A - B" becomes "A%20-%20B", and a cover URL's own "?", "&"
            // or "=" stay inside its parameter.
            fragment.playlistUrl = "https://summitwave.example/wp-content/api/v1/music/create.php?song=" + Uri.encode(fragment.lastArtist + " - " + fragment.lastTitle) + "&likes=1&unlikes=0&client=android" + "&cover=" + Uri.encode(cover) + "&songType=" + str + "&userID=" + Uri.encode(playerId);
            // Responses go to JsonResponseListener.instance, and failures go to
            // VoteErrorListener.INSTANCE, which takes no action.
            AZRock.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, fragment.playlistUrl, null, JsonResponseListener.instance, VoteErrorListener.INSTANCE));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Toast.makeText(fragment.context, R.string.voteSubmmited, Toast.LENGTH_SHORT).show();
        // The thumb image is set to fully visible content here and then faded by the animator
        // below.
        fragment.voteImageView.setImageBitmap(BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_thumb_up));
        fragment.likeButton.setBackgroundResource(R.drawable.ic_thumb_up_filled);
        // Fades the thumb image from fully opaque to fully transparent over 2500 milliseconds,
        // leaving it invisible afterwards.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(fragment.voteImageView, View.ALPHA, 1.0f, 0.0f);
        alphaAnim.setDuration(2500);
        alphaAnim.start();
    }
}
