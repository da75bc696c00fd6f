// Stand-in for the Minecraft 1.10 server's chat component: the text of a {"text": ...} message.
package net.minecraft.server.v1_10_R1;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			String text = new Gson().fromJson(json, JsonObject.class).get("text").getAsString();
			return () -> text;
		}
	}
}
