/*
 * Keeps the adapter's selectedMap of picked picture positions in step with a checkbox tap and
 * updates the confirm button to match. Single-pick mode allows one picture and the other two modes
 * allow nine; a check beyond the limit shows a toast and unchecks the box again. The modes differ
 * in the confirm label: plain in single-pick mode, a bare count when showPlainCount is set, and a
 * count out of nine otherwise. The map key is the position given at construction.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;
import android.widget.Toast;

import com.weltalia.ralvonex.R;

class PickPictureCheckListener implements View.OnClickListener {
    final PickPictureAdapter.ViewHolder holder;
    final PickPictureAdapter adapter;
    final int position;

    PickPictureCheckListener(PickPictureAdapter adapter, PickPictureAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(this.adapter.isSinglePick) {
            // The checkbox has already toggled by the time the click arrives, so isChecked gives
            // the state the user just asked for.
            if(this.holder.checkBoxCb.isChecked()) {
                // Only an empty selection accepts a new pick, so the current picture must be
                // unchecked before a different one can be chosen.
                if(this.adapter.selectedMap.size() < 1) {
                    this.adapter.selectedMap.put(Integer.valueOf(this.position), Boolean.valueOf(true));
                } else {
                    Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.chat_picture_num_limit_toast), Toast.LENGTH_SHORT).show();
                    // Resets the box to what the map holds for this position, which is false for a
                    // position not yet picked.
                    this.holder.checkBoxCb.setChecked(this.adapter.selectedMap.containsKey(Integer.valueOf(this.position))?((Boolean)this.adapter.selectedMap.get(Integer.valueOf(this.position))).booleanValue():false);
                }
            } else if(this.adapter.selectedMap.size() <= 1) {
                this.adapter.selectedMap.remove(Integer.valueOf(this.position));
            }

            // With nothing selected the confirm button stops accepting clicks.
            this.adapter.confirmView.setClickable(this.adapter.selectedMap.size() > 0);

            this.adapter.confirmView.setText(this.adapter.context.getString(R.string.sure));
            return;
        }

        if(this.adapter.showPlainCount) {
            if(this.holder.checkBoxCb.isChecked()) {
                // Example: with 9 pictures already picked, checking a tenth fails this test, shows
                // the limit toast and unchecks the box.
                if(this.adapter.selectedMap.size() < 9) {
                    this.adapter.selectedMap.put(Integer.valueOf(this.position), Boolean.valueOf(true));
                } else {
                    Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.picture_num_limit_toast), Toast.LENGTH_SHORT).show();
                    this.holder.checkBoxCb.setChecked(this.adapter.selectedMap.containsKey(Integer.valueOf(this.position))?((Boolean)this.adapter.selectedMap.get(Integer.valueOf(this.position))).booleanValue():false);
                }
            } else if(this.adapter.selectedMap.size() <= 9) {
                this.adapter.selectedMap.remove(Integer.valueOf(this.position));
            }

            if(this.adapter.selectedMap.size() > 0) {
                this.adapter.confirmView.setText(this.adapter.context.getString(R.string.sure) + "(" + this.adapter.selectedMap.size() + ")");
                this.adapter.confirmView.setClickable(true);
            } else {
                this.adapter.confirmView.setText(this.adapter.context.getString(R.string.sure));
                this.adapter.confirmView.setClickable(false);
            }
        } else {
            if(this.holder.checkBoxCb.isChecked()) {
                if(this.adapter.selectedMap.size() < 9) {
                    this.adapter.selectedMap.put(Integer.valueOf(this.position), Boolean.valueOf(true));
                } else {
                    Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.picture_num_limit_toast), Toast.LENGTH_SHORT).show();
                    this.holder.checkBoxCb.setChecked(this.adapter.selectedMap.containsKey(Integer.valueOf(this.position))?((Boolean)this.adapter.selectedMap.get(Integer.valueOf(this.position))).booleanValue():false);
                }
            } else if(this.adapter.selectedMap.size() <= 9) {
                this.adapter.selectedMap.remove(Integer.valueOf(this.position));
            }

            if(this.adapter.selectedMap.size() > 0) {
                // With 3 pictures picked the label reads the sure text followed by (3/9); with
                // none picked it returns to the plain text and stops taking clicks.
                this.adapter.confirmView.setText(this.adapter.context.getString(R.string.sure) + "(" + this.adapter.selectedMap.size() + "/9)");
                this.adapter.confirmView.setClickable(true);
            } else {
                this.adapter.confirmView.setText(this.adapter.context.getString(R.string.sure));
                this.adapter.confirmView.setClickable(false);
            }
        }

    }
}
