/*
 * Picks the next length level from the owner's nextLevelChoice, matched ignoring case: "1" opens
 * Level_6_1_LengthActivity, "2" Level_6_2_LengthActivity and any other value
 * Level_6_3_LengthActivity. Each is started with levelStatus "1". ResultHandler5 attaches it to
 * the next_level image of the pass dialog.
 */
package cn.torlevia.BuildDream.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenLevel6LengthClick implements View.OnClickListener{
    final ResultHandler5 owner;

    OpenLevel6LengthClick(ResultHandler5 handler) {
        owner = handler;
    }

    public void onClick(View view) {
        if(owner.owner.nextLevelChoice.equalsIgnoreCase("1")){
            owner.owner.intent = new Intent(owner.owner,
                    Level_6_1_LengthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            owner.owner.intent.putExtras(bundle);
            owner.owner.startActivity(owner.owner.intent);
        }else if(owner.owner.nextLevelChoice.equalsIgnoreCase("2")){
            owner.owner.intent = new Intent(owner.owner,
                    Level_6_2_LengthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            owner.owner.intent.putExtras(bundle);
            owner.owner.startActivity(owner.owner.intent);
        }else{
            owner.owner.intent = new Intent(owner.owner,
                    Level_6_3_LengthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("levelStatus", "1");
            owner.owner.intent.putExtras(bundle);
            owner.owner.startActivity(owner.owner.intent);
        }

    }
}
