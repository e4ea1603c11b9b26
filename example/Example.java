// Example: a channel list, and a message posted and listed back, at the portal args[0].
import com.google.gson.Gson;
import com.solmelio.gansu.common.framework.http.HttpConfig;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;
import com.solmelio.gansu.dao.service.*;

public class Example {

    /**
     * Needs two arguments, the server address and the message title; with fewer, reading args
     * fails before anything is sent.
     */
    public static void main(String[] args) {
        HttpConfig config = new HttpConfig();
        // Relative request paths are appended to this with no separator, so the address needs its
        // trailing slash.
        config.serverUrl = args[0];
        Gson gson = new Gson();
        // The DAOs only keep the Context.
        System.out.println(gson.toJson(new MainDao(null, config).getChannelList(new ChannelListParams())));
        BoardDao boardDao = new BoardDao(null, config);
        BoradEditParams message = new BoradEditParams();
        message.userId = "example";
        message.title = args[1];
        // Gson prints the flag under the key success, as CommonResponse maps it.
        System.out.println(gson.toJson(boardDao.addBoard(message)));
        System.out.println(gson.toJson(boardDao.getBoardList(new BoradListParams())));
    }
}
