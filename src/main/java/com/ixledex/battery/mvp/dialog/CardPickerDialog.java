/*
 * Dialog that lets the user choose one of eight cards, numbered 1 to 8, starting from the value
 * ThemeHelper.getThemeId returns. Each card tap stores its number, highlights it and reports it to
 * the listener straight away; confirm reports the chosen number and cancel reports the starting
 * one, and both then close the dialog. A listener set after the views are created misses the first
 * report from onViewCreated.
 */
package com.ixledex.battery.mvp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixledex.battery.R;

import rikka.shizuku.ThemeHelper;

public class CardPickerDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Card number currently highlighted, 1 to 8; card taps update it before updateSelection reads
     * it.
     */
    private int selectedCard;
    private int originalCard;

    private OnPickListener listener;
    TextView confirmView;
    TextView cancelView;
    /**
     * Slot i holds the view for card number i + 1, so card_01 sits at index 0.
     */
    ImageView[] cardViews = new ImageView[8];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_picker_card, container, false);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog window is created, for the no-title style
        // and R.style.CustomDialog to apply.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
        // Both values start at the value from ThemeHelper.getThemeId, so cancel without any tap reports that same
        // card.
        originalCard = selectedCard = ThemeHelper.getThemeId(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        cardViews[0] = view.findViewById(R.id.card_01);
        cardViews[1] = view.findViewById(R.id.card_02);
        cardViews[2] = view.findViewById(R.id.card_03);
        cardViews[3] = view.findViewById(R.id.card_04);
        cardViews[4] = view.findViewById(R.id.card_05);
        cardViews[5] = view.findViewById(R.id.card_06);
        cardViews[6] = view.findViewById(R.id.card_07);
        cardViews[7] = view.findViewById(R.id.card_08);
        // Highlights the starting card and, if a listener is already set, reports it once before
        // any tap.
        updateSelection(selectedCard);
        for (ImageView cardView : cardViews) {
            cardView.setOnClickListener(this);
        }
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * The listener receives selectedCard, which every caller also passes as card. Each view is
     * selected only when its number matches, so a value outside 1 to 8, such as 0, leaves none
     * selected.
     */
    private void updateSelection(int card) {
        if (listener != null) {
            listener.onPick(selectedCard);
        }
        cardViews[0].setSelected(card == 1);
        cardViews[1].setSelected(card == 2);
        cardViews[2].setSelected(card == 3);
        cardViews[3].setSelected(card == 4);
        cardViews[4].setSelected(card == 5);
        cardViews[5].setSelected(card == 6);
        cardViews[6].setSelected(card == 7);
        cardViews[7].setSelected(card == 8);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onPick(selectedCard);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    // Cancel reports originalCard, so a listener that reacted to earlier card taps
                    // gets the starting number back.
                    listener.onPick(originalCard);
                }
                dismiss();
                break;
            case R.id.card_01:
                // The assignment runs before updateSelection, so tapping card_01 sets selectedCard
                // to 1, and that 1 is what the listener receives.
                updateSelection(selectedCard = 1);
                break;
            case R.id.card_02:
                updateSelection(selectedCard = 2);
                break;
            case R.id.card_03:
                updateSelection(selectedCard = 3);
                break;
            case R.id.card_04:
                updateSelection(selectedCard = 4);
                break;
            case R.id.card_05:
                updateSelection(selectedCard = 5);
                break;
            case R.id.card_06:
                updateSelection(selectedCard = 6);
                break;
            case R.id.card_07:
                updateSelection(selectedCard = 7);
                break;
            case R.id.card_08:
                updateSelection(selectedCard = 8);
                break;
        }
    }


    public void setListener(OnPickListener listener) {
        this.listener = listener;
    }

    public interface OnPickListener {
        void onPick(int card);
    }
}
