package midas.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Forum (questions of a chapter and their answers) and student creations (posts with likes,
 * ratings and comments). Seed: data/forum.json (tables fquestions, fanswers, creations, ccomments,
 * teacherprofiles). A parent acts for the child the Childid header names (for creations unless
 * Asparent is true). Saving a question, an answer or a creation pushes Pusher "data_update".
 */
public class ForumHandler extends Handler {

    static final String F = "elearning/forum/studentApi/";
    static final String C = "school/creations/studentApi/";
    static final int PAGE = 10;
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void register() {
        on(F + "getQuestion", this::questions);
        on(F + "addQuestion", this::addQuestion);
        on(F + "tagQuestion", this::mergeQuestion);
        on(F + "likes", this::likeQuestion);
        on(F + "deleteQuestion", this::deleteQuestion);
        on(F + "getAnswers", this::answers);
        on(F + "addAnswer", this::addAnswer);
        on(F + "likes/answer", this::likeAnswer);
        on(F + "setRating", this::rateQuestion);
        on(F + "deleteAnswer", this::deleteAnswer);
        on(F + "getAskedBy", this::askedBy);
        on(F + "getTeacherProfile", this::teacherProfile);
        on(C + "getCreations", this::creations);
        on(C + "saveCreation", this::saveCreation);
        on(C + "likes", this::likeCreation);
        on(C + "setRating", this::rateCreation);
        on(C + "deleteCreation", this::deleteCreation);
        on(C + "getComments", this::comments);
        on(C + "comments", this::addComment);
        on(C + "deleteComment", this::deleteComment);
        on(C + "getLikedBy", this::likedBy);
    }

    // ---------------------------------------------------------------- people

    /** Who acts: a parent acts for his child (Childid) unless acting as himself. */
    static String actor(Request r, boolean asParent) {
        if (r.isParent() && !asParent && !r.childId().trim().isEmpty()) return r.childId().trim();
        return r.userId().trim();
    }

    JsonObject student(String userid) {
        return store.find("students", "userid", userid);
    }

    String name(String userid) {
        JsonObject p = student(userid);
        if (p == null) p = store.find("parents", "userid", userid);
        if (p == null) p = store.find("users", "userid", userid);
        return p == null ? "" : (str(p, "firstname") + " " + str(p, "lastname")).trim();
    }

    String image(String userid) {
        JsonObject p = student(userid);
        if (p == null) p = store.find("users", "userid", userid);
        return str(p, "image");
    }

    String classid(String userid) {
        return str(student(userid), "classid");
    }

    String className(String userid) {
        return str(store.find("classes", "classid", classid(userid)), "classname");
    }

    /** "Class 1 A" for a student, "Teacher"/"Parent" otherwise. */
    String grade(String userid) {
        JsonObject s = student(userid);
        if (s != null)
            return (className(userid) + " " + str(store.find("sections", "sectionid", str(s, "sectionid")), "sectionname")).trim();
        if (store.find("parents", "userid", userid) != null) return "Parent";
        return store.find("users", "userid", userid) != null ? "Teacher" : "";
    }

    String school() {
        return str(org(), "orgname");
    }

    static String now() {
        return LocalDateTime.now().format(DT);
    }

    static String display(String datetime) {
        try {
            return LocalDateTime.parse(datetime, DT).format(DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.ENGLISH));
        } catch (Exception e) {
            return datetime;
        }
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static JsonArray arr(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            row.add(field, e);
        }
        return e.getAsJsonArray();
    }

    static JsonObject map(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            row.add(field, e);
        }
        return e.getAsJsonObject();
    }

    /** Likes are kept as [{"userid", "date"}]; toggles the user's like, true when now liked. */
    static boolean toggleLike(JsonObject row, String userid) {
        JsonArray likes = arr(row, "likedby");
        for (int i = 0; i < likes.size(); i++) {
            if (str(likes.get(i).getAsJsonObject(), "userid").equals(userid)) {
                likes.remove(i);
                return false;
            }
        }
        likes.add(obj("userid", userid, "date", now()));
        return true;
    }

    static boolean liked(JsonObject row, String userid) {
        for (JsonElement e : arr(row, "likedby"))
            if (str(e.getAsJsonObject(), "userid").equals(userid)) return true;
        return false;
    }

    static String average(JsonObject ratings) {
        if (ratings.size() == 0) return "0";
        double sum = 0;
        for (String k : ratings.keySet()) sum += Double.parseDouble(ratings.get(k).getAsString());
        return String.format(Locale.ENGLISH, "%.1f", sum / ratings.size());
    }

    static String rating(JsonObject ratings, String userid) {
        return ratings.has(userid) ? ratings.get(userid).getAsString() : "0";
    }

    static boolean validRating(String rating) {
        try {
            double d = Double.parseDouble(rating);
            return d > 0 && d <= 5;
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- forum

    /** Questions of a subject the caller has not paid for stay locked (unless his own). */
    boolean paid(String subjectid) {
        JsonObject s = store.find("esubjects", "subjectid", subjectid);
        return s == null || str(s, "ispaiduser").equalsIgnoreCase("true");
    }

    static boolean asker(JsonObject q, String userid) {
        if (str(q, "postedbyuserid").equals(userid)) return true;
        for (JsonElement e : arr(q, "askers")) if (e.getAsString().equals(userid)) return true;
        return false;
    }

    boolean locked(JsonObject q, String userid) {
        return !paid(str(q, "subjectid")) && !asker(q, userid);
    }

    List<JsonObject> answersOf(JsonObject q, String userid) {
        List<JsonObject> l = store.filter("fanswers", a -> str(a, "questionsofstudentsid").equals(str(q, "questionsofstudentsid"))
                && (!str(a, "status").equalsIgnoreCase("n") || str(a, "answerbyid").equals(userid)));
        l.sort(Comparator.comparing((JsonObject a) -> str(a, "dataposteddatetime")).thenComparing(a -> Integer.parseInt(str(a, "answerstoquestionsid"))));
        return l;
    }

    boolean teacherAnswered(JsonObject q) {
        return !store.filter("fanswers", a -> str(a, "questionsofstudentsid").equals(str(q, "questionsofstudentsid"))
                && str(a, "answerbytype").equals("teacher")).isEmpty();
    }

    /** The question as forum.ForumObject reads it, seen by userid. */
    JsonObject question(JsonObject q, String userid) {
        String by = str(q, "postedbyuserid");
        String image = str(q, "questionimage");
        JsonObject ratings = map(q, "ratings");
        boolean teacher = teacherAnswered(q);
        long due = 0;
        try {
            due = LocalDateTime.parse(str(q, "dataposteddatetime"), DT).plusHours(24).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (Exception ignored) {
        }
        JsonObject o = obj("questionsofstudentsid", str(q, "questionsofstudentsid"),
                "studentname", name(by), "studentimage", image(by), "classname", grade(by),
                "questiontext", str(q, "questiontext"), "organizationname", school(),
                "dataposteddatetime", str(q, "dataposteddatetime"),
                "likescount", arr(q, "likedby").size(), "comments", answersOf(q, userid).size(),
                "mediatype", image.isEmpty() ? "text" : "image", "questionimage", image, "questionvideo", "",
                "status", str(q, "status"), "postedbyuserid", by, "queueno", str(q, "queueno"),
                "hasanswer", answersOf(q, "").isEmpty() ? "n" : "y", "views", arr(q, "viewedby").size(), "timer", "",
                "rating", rating(ratings, userid), "averagerating", average(ratings), "totalrating", String.valueOf(ratings.size()),
                "postliked", liked(q, userid) ? "Y" : "N",
                "lastdate", str(q, "dataposteddatetime") + "#" + String.format("%08d", Integer.parseInt(str(q, "questionsofstudentsid"))),
                "hasteacheranswer", teacher ? "y" : "n", "messagetostudent", str(q, "messagetostudent"),
                "isviewed", arr(q, "viewedby").contains(new JsonPrimitive(userid)) ? "y" : "n",
                "isnepali", "n", "liveanstime", teacher ? "" : String.valueOf(due), "vsourcetype", "",
                "islocked", locked(q, userid) ? "y" : "n");
        return o;
    }

    Reply questions(Request r) {
        String me = actor(r, false);
        String filter = r.field("filter").toUpperCase();
        String subject = r.field("subjectid");
        String chapter = r.field("chapterid");
        String search = r.field("searchquery").toLowerCase();
        String last = r.field("lastdate");
        String myClass = classid(me);
        List<JsonObject> rows = store.filter("fquestions", q ->
                (subject.isEmpty() || str(q, "subjectid").equals(subject))
                        && (chapter.isEmpty() || str(q, "chapterid").equals(chapter))
                        && (search.isEmpty() || str(q, "questiontext").toLowerCase().contains(search))
                        && (!str(q, "status").equalsIgnoreCase("n") || asker(q, me))
                        && (!filter.equals("ONLYME") || asker(q, me))
                        && (!filter.equals("MYCLASS") || (!myClass.isEmpty() && classid(str(q, "postedbyuserid")).equals(myClass))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : rows) out.add(question(q, me));
        if (r.field("shorttype").equalsIgnoreCase("viewed"))
            out.sort(Comparator.comparing((JsonObject o) -> o.get("views").getAsInt()).reversed()
                    .thenComparing(Comparator.comparing((JsonObject o) -> str(o, "lastdate")).reversed()));
        else
            out.sort(Comparator.comparing((JsonObject o) -> str(o, "lastdate")).reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject o : out) {
            if (!last.isEmpty() && str(o, "lastdate").compareTo(last) >= 0) continue;
            if (page.size() < PAGE) page.add(o);
        }
        if (!last.isEmpty() && r.field("shorttype").equalsIgnoreCase("viewed")) page.clear();
        if (page.isEmpty() && last.isEmpty())
            return Reply.error(search.isEmpty() ? "No questions yet. Be the first to ask." : "No questions found for \"" + r.field("searchquery") + "\"");
        return Reply.success("", page);
    }

    Reply refused() {
        return Reply.error("Please purchase this package to use the forum of this subject.").with("errorcode", "1");
    }

    Reply addQuestion(Request r) {
        String me = actor(r, false);
        String id = r.field("questionsofstudentsid");
        String text = r.field("questiontext");
        Request.Upload file = r.file("file");
        if (id.isEmpty()) {
            String subject = r.field("subjectid");
            if (!paid(subject)) return refused();
            if (text.isEmpty() && file == null) return Reply.error("Please write your question.");
            if (r.field("getsimilar").equalsIgnoreCase("true")) {
                List<JsonObject> similar = new ArrayList<>();
                for (JsonObject q : store.filter("fquestions", q -> str(q, "chapterid").equals(r.field("chapterid"))
                        && !asker(q, me) && !str(q, "status").equalsIgnoreCase("n") && similar(str(q, "questiontext"), text)))
                    similar.add(question(q, me));
                if (!similar.isEmpty()) return Reply.success("Similar questions found", similar).with("sqisavailable", "true");
            }
            JsonObject q = obj("postedbyuserid", me, "subjectid", subject, "chapterid", r.field("chapterid"),
                    "classid", r.field("classid"), "sectionid", r.field("sectionid"), "eclassid", r.field("eclassid"),
                    "questiontext", text, "questionimage", file == null ? "" : file.url, "status", "P",
                    "dataposteddatetime", now(), "askers", new JsonArray(), "likedby", new JsonArray(),
                    "viewedby", new JsonArray(), "ratings", new JsonObject());
            store.insert("fquestions", "questionsofstudentsid", q);
            q.addProperty("queueno", String.valueOf(store.filter("fquestions", x -> !teacherAnswered(x)).size()));
            publishQuestion(q);
            return Reply.success("Question posted", one(question(q, me))).with("sqisavailable", "false");
        }
        JsonObject q = store.find("fquestions", "questionsofstudentsid", id);
        if (q == null) return Reply.error("Unknown question");
        if (!str(q, "postedbyuserid").equals(me)) return Reply.error("You can only edit your own question.");
        if (str(q, "status").equalsIgnoreCase("y")) return Reply.error("An approved question cannot be edited.");
        String image = r.field("deleteimage").equalsIgnoreCase("Y") ? "" : str(q, "questionimage");
        if (file != null) image = file.url;
        if (text.isEmpty() && image.isEmpty()) return Reply.error("Please write your question.");
        q.addProperty("questiontext", text);
        q.addProperty("questionimage", image);
        publishQuestion(q);
        return Reply.success("Question updated", one(question(q, me))).with("sqisavailable", "false");
    }

    /** Shares a word of four or more letters (case ignored). */
    static boolean similar(String a, String b) {
        for (String w : b.toLowerCase().split("[^\\p{L}\\p{N}]+"))
            if (w.length() >= 4 && a.toLowerCase().matches("(?s).*\\b" + java.util.regex.Pattern.quote(w) + "\\b.*")) return true;
        return false;
    }

    void publishQuestion(JsonObject q) {
        server.publish("ques_update", "data_update", obj("users", "", "qid", str(q, "questionsofstudentsid")).toString());
        server.publish("ques_update", "s_" + str(q, "subjectid") + "_c_" + str(q, "chapterid"),
                obj("qid", str(q, "questionsofstudentsid")).toString());
    }

    Reply mergeQuestion(Request r) {
        String me = actor(r, false);
        JsonObject q = store.find("fquestions", "questionsofstudentsid", r.field("mergetoqid"));
        if (q == null) return Reply.error("Unknown question");
        if (!paid(str(q, "subjectid"))) return refused();
        if (!asker(q, me)) arr(q, "askers").add(me);
        JsonObject o = question(q, me);
        o.addProperty("messagetostudent", "You have been added to this question. You will be told when it is answered.");
        return Reply.success("Question merged", one(o)).with("sqisavailable", "false");
    }

    Reply likeQuestion(Request r) {
        JsonObject q = store.find("fquestions", "questionsofstudentsid", r.field("questionsofstudentsid"));
        if (q == null) return Reply.error("Unknown question");
        boolean on = toggleLike(q, actor(r, false));
        return Reply.success(on ? "Liked" : "Unliked", String.valueOf(arr(q, "likedby").size()));
    }

    Reply deleteQuestion(Request r) {
        String id = r.field("questionsofstudentsid");
        JsonObject q = store.find("fquestions", "questionsofstudentsid", id);
        if (q == null) return Reply.error("Unknown question");
        if (!str(q, "postedbyuserid").equals(actor(r, false))) return Reply.error("You can only delete your own question.");
        store.delete("fquestions", "questionsofstudentsid", id);
        store.delete("fanswers", "questionsofstudentsid", id);
        return Reply.success("Question deleted", "");
    }

    /** Answers of the question with the question itself (getAnswers, and the reply of every answer change). */
    Reply thread(JsonObject q, String me, String message) {
        JsonArray out = new JsonArray();
        for (JsonObject a : answersOf(q, me)) out.add(answer(a, me));
        return Reply.success(message, out).with("question", question(q, me));
    }

    JsonObject answer(JsonObject a, String me) {
        String by = str(a, "answerbyid");
        JsonObject o = pick(a, "answerstoquestionsid", "questionsofstudentsid", "answerbyid", "answerbytype", "answertext",
                "answerimage", "answeraudio", "answervideolink", "videotype", "vsourcetype", "thumburl", "topicname", "topicpattern", "status");
        o.addProperty("qplaintext", str(a, "answertext").replaceAll("<[^>]*>", ""));
        o.addProperty("mediatype", str(a, "answerimage").isEmpty() ? "text" : "image");
        o.addProperty("likes", arr(a, "likedby").size());
        o.addProperty("postliked", liked(a, me) ? "Y" : "N");
        o.addProperty("averagerating", "0");
        o.addProperty("totalrating", "0");
        o.addProperty("username", name(by));
        o.addProperty("userimage", image(by));
        o.addProperty("classname", grade(by));
        o.addProperty("organizationname", school());
        o.addProperty("dataposteddatetime", display(str(a, "dataposteddatetime")));
        return o;
    }

    Reply answers(Request r) {
        String me = actor(r, false);
        JsonObject q = store.find("fquestions", "questionsofstudentsid", r.field("questionsofstudentsid"));
        if (q == null) return Reply.error("Unknown question");
        if (locked(q, me)) return Reply.error("Please purchase this package to see the answers.").with("errorcode", "1");
        if (!me.isEmpty() && !arr(q, "viewedby").contains(new JsonPrimitive(me))) arr(q, "viewedby").add(me);
        if (!r.field("lastdate").isEmpty()) return Reply.success("", new JsonArray()).with("question", question(q, me));
        return thread(q, me, "");
    }

    Reply addAnswer(Request r) {
        String me = actor(r, false);
        JsonObject q = store.find("fquestions", "questionsofstudentsid", r.field("questionsofstudentsid"));
        if (q == null) return Reply.error("Unknown question");
        String text = r.field("answertext");
        if (text.isEmpty()) return Reply.error("Answer should not be empty.");
        if (locked(q, me)) return refused();
        String id = r.field("answerstoquestionsid");
        if (!id.isEmpty()) {
            JsonObject a = store.find("fanswers", "answerstoquestionsid", id);
            if (a == null) return Reply.error("Unknown answer");
            if (!str(a, "answerbyid").equals(me)) return Reply.error("You can only edit your own answer.");
            a.addProperty("answertext", text);
            return thread(q, me, "Answer updated");
        }
        boolean teacher = student(me) == null && store.find("users", "userid", me) != null;
        JsonObject a = obj("questionsofstudentsid", str(q, "questionsofstudentsid"), "answerbyid", me,
                "answerbytype", teacher ? "teacher" : "student", "answertext", text, "status", teacher ? "Y" : "P",
                "dataposteddatetime", now(), "likedby", new JsonArray());
        store.insert("fanswers", "answerstoquestionsid", a);
        if (teacher) q.addProperty("status", "Y");
        List<String> notify = new ArrayList<>();
        if (!str(q, "postedbyuserid").equals(me)) notify.add(str(q, "postedbyuserid"));
        for (JsonElement e : arr(q, "askers")) if (!e.getAsString().equals(me)) notify.add(e.getAsString());
        server.publish("new_answer", "data_update", obj("questionsofstudentsid", str(q, "questionsofstudentsid"), "userid", me).toString());
        server.publish("ques_update", "data_update", obj("users", String.join(",", notify), "qid", str(q, "questionsofstudentsid")).toString());
        return thread(q, me, "Answer posted");
    }

    Reply likeAnswer(Request r) {
        JsonObject a = store.find("fanswers", "answerstoquestionsid", r.field("answerstoquestionsid"));
        if (a == null) return Reply.error("Unknown answer");
        boolean on = toggleLike(a, actor(r, false));
        return Reply.success(on ? "Liked" : "Unliked", String.valueOf(arr(a, "likedby").size()));
    }

    Reply rateQuestion(Request r) {
        String me = actor(r, false);
        JsonObject q = store.find("fquestions", "questionsofstudentsid", r.field("questionsofstudentsid"));
        if (q == null) return Reply.error("Unknown question");
        if (!validRating(r.field("Rating"))) return Reply.error("Please give a rating from 1 to 5.");
        map(q, "ratings").addProperty(me, r.field("Rating"));
        return Reply.success("Thank you for rating", question(q, me));
    }

    Reply deleteAnswer(Request r) {
        String me = actor(r, false);
        JsonObject a = store.find("fanswers", "answerstoquestionsid", r.field("answerstoquestionsid"));
        if (a == null) return Reply.error("Unknown answer");
        if (!str(a, "answerbyid").equals(me)) return Reply.error("You can only delete your own answer.");
        store.delete("fanswers", "answerstoquestionsid", str(a, "answerstoquestionsid"));
        JsonObject q = store.find("fquestions", "questionsofstudentsid", str(a, "questionsofstudentsid"));
        return q == null ? Reply.success("Answer deleted", new JsonArray()) : thread(q, me, "Answer deleted");
    }

    Reply askedBy(Request r) {
        JsonObject q = store.find("fquestions", "questionsofstudentsid", r.field("questionsofstudentsid"));
        if (q == null) return Reply.error("Unknown question");
        List<String> ids = new ArrayList<>();
        ids.add(str(q, "postedbyuserid"));
        for (JsonElement e : arr(q, "askers")) ids.add(e.getAsString());
        JsonArray out = new JsonArray();
        for (String id : ids)
            out.add(obj("studentname", name(id), "studentimage", image(id), "classname", grade(id),
                    "organizationname", school(), "dataposteddatetime", display(str(q, "dataposteddatetime"))));
        return Reply.success("", out);
    }

    Reply teacherProfile(Request r) {
        JsonObject t = store.find("users", "userid", r.field("answerbyid"));
        if (t == null) return Reply.error("Unknown teacher");
        JsonObject p = store.find("teacherprofiles", "userid", str(t, "userid"));
        return Reply.success("", obj("profileimage", str(t, "image"), "firstname", str(t, "firstname"), "lastname", str(t, "lastname"),
                "education", str(p, "education"), "numberofyearsofteaching", str(p, "numberofyearsofteaching"),
                "teachingsubjects", str(p, "teachingsubjects"), "currentschool", school(),
                "pastschoolid1", str(p, "pastschoolid1"), "pastschoolid2", str(p, "pastschoolid2")));
    }

    // ---------------------------------------------------------------- creations

    static boolean asParent(Request r) {
        return r.field("Asparent").equalsIgnoreCase("true");
    }

    /** May userid see the creation (its audience, or his own)? */
    boolean visible(JsonObject c, String userid) {
        String owner = str(c, "userid");
        if (owner.equals(userid)) return true;
        if (!str(c, "approved").equalsIgnoreCase("y")) return false;
        switch (str(c, "displayto").toUpperCase()) {
            case "ONLYME":
                return false;
            case "MYCLASS":
                return !classid(userid).isEmpty() && classid(userid).equals(classid(owner));
            default:
                return true;
        }
    }

    /** The creation as sugarrecord.FeedObject reads it, seen by userid. */
    JsonObject creation(JsonObject c, String userid) {
        String owner = str(c, "userid");
        JsonObject ratings = map(c, "ratings");
        JsonObject s = student(owner);
        String image = str(c, "postimagefile");
        return obj("mycreationsid", str(c, "mycreationsid"), "userid", owner, "studentid", str(s, "studentid"),
                "studentname", name(owner), "profileimage", image(owner), "gradeandsection", grade(owner),
                "schoolname", school(), "schooldistrict", str(org(), "district"),
                "posttext", str(c, "posttext"), "postimagefile", image, "postsoundfile", "", "postvideofile", "", "thumburl", "",
                "type", image.isEmpty() ? "text" : "image", "source", "", "vsourcetype", "",
                "creationcategory", str(c, "creationcategory"), "displayto", str(c, "displayto"),
                "posteddatetime", display(str(c, "dataposteddatetime")), "dataposteddatetime", str(c, "dataposteddatetime"),
                "status", str(c, "status"), "approved", str(c, "approved"),
                "likes", arr(c, "likedby").size(), "postliked", liked(c, userid) ? "Y" : "N",
                "commentcount", String.valueOf(store.where("ccomments", "mycreationsid", str(c, "mycreationsid")).size()),
                "rating", rating(ratings, userid), "averagerating", average(ratings), "totalrating", String.valueOf(ratings.size()));
    }

    /** Average rating of everything the user posted, 0 when unrated. */
    double score(String userid) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : store.where("creations", "userid", userid)) {
            JsonObject ratings = map(c, "ratings");
            for (String k : ratings.keySet()) {
                sum += Double.parseDouble(ratings.get(k).getAsString());
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    String position(String userid, java.util.function.Predicate<JsonObject> among) {
        double mine = score(userid);
        if (mine == 0) return "-";
        int better = 0;
        for (JsonObject s : store.filter("students", among)) if (score(str(s, "userid")) > mine) better++;
        return String.valueOf(better + 1);
    }

    JsonObject standing(String userid) {
        int total = 0;
        for (JsonObject c : store.where("creations", "userid", userid)) total += map(c, "ratings").size();
        String cls = classid(userid);
        return obj("averagerating", String.format(Locale.ENGLISH, "%.1f", score(userid)), "totalrating", String.valueOf(total),
                "classposition", position(userid, s -> str(s, "classid").equals(cls)),
                "schoolposition", position(userid, s -> true), "allposition", position(userid, s -> true));
    }

    Reply creations(Request r) {
        String me = actor(r, asParent(r));
        String display = r.field("Displayto").toUpperCase();
        String category = r.field("creationcategory").toUpperCase();
        String id = r.field("creationid");
        String first = r.field("Firstdate");
        String last = r.field("Lastdate");
        String myClass = classid(me);
        List<JsonObject> rows = store.filter("creations", c -> visible(c, me)
                && (id.isEmpty() || str(c, "mycreationsid").equals(id))
                && (category.isEmpty() || category.equals("ALL") || str(c, "creationcategory").equalsIgnoreCase(category))
                && (!display.equals("ONLYME") || str(c, "userid").equals(me))
                && (!display.equals("MYCLASS") || (!myClass.isEmpty() && classid(str(c, "userid")).equals(myClass)))
                && (last.isEmpty() || str(c, "dataposteddatetime").compareTo(last) < 0)
                && (!last.isEmpty() || first.isEmpty() || str(c, "dataposteddatetime").compareTo(first) > 0));
        rows.sort(Comparator.comparing((JsonObject c) -> str(c, "dataposteddatetime"))
                .thenComparing(c -> Integer.parseInt(str(c, "mycreationsid"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) if (out.size() < PAGE) out.add(creation(c, me));
        if (!id.isEmpty() && out.size() == 0) return Reply.error("This creation is no longer available.");
        return Reply.success(out.size() == 0 ? "No creations yet" : "", obj("creations", out, "childposition", standing(me)));
    }

    Reply saveCreation(Request r) {
        String me = actor(r, false);
        String id = r.field("mycreationsid");
        String category = r.field("creationcategory").toUpperCase();
        String text = r.field("Posttext");
        String display = r.field("Displayto").toUpperCase();
        Request.Upload file = r.file("file");
        if (!category.matches("DRAWING|POEM|STORY|BOOK|PLACE|MOVIE|ESSAY")) return Reply.error("Please select a category");
        JsonObject c;
        if (id.isEmpty()) {
            if (text.isEmpty() && file == null) return Reply.error("Empty Post");
            c = obj("userid", me, "creationcategory", category, "posttext", text, "postimagefile", file == null ? "" : file.url,
                    "displayto", display.isEmpty() ? "ALL" : display, "status", "Y", "approved", "Y",
                    "dataposteddatetime", now(), "likedby", new JsonArray(), "ratings", new JsonObject());
            store.insert("creations", "mycreationsid", c);
        } else {
            c = store.find("creations", "mycreationsid", id);
            if (c == null) return Reply.error("Unknown creation");
            if (!str(c, "userid").equals(me)) return Reply.error("You can only edit your own creation.");
            String image = r.field("deleteimage").equalsIgnoreCase("Y") ? "" : str(c, "postimagefile");
            if (file != null) image = file.url;
            if (text.isEmpty() && image.isEmpty()) return Reply.error("Empty Post");
            c.addProperty("creationcategory", category);
            c.addProperty("posttext", text);
            c.addProperty("postimagefile", image);
            if (!display.isEmpty()) c.addProperty("displayto", display);
        }
        server.publish("creation", "data_update", obj("mycreationsid", str(c, "mycreationsid"), "userid", me).toString());
        return Reply.success(id.isEmpty() ? "Your creation has been posted." : "Your creation has been updated.", creation(c, me));
    }

    Reply likeCreation(Request r) {
        JsonObject c = store.find("creations", "mycreationsid", r.field("Mycreationsid"));
        if (c == null) return Reply.error("Unknown creation");
        boolean on = toggleLike(c, actor(r, asParent(r)));
        return Reply.success(on ? "Liked" : "Unliked", String.valueOf(arr(c, "likedby").size()));
    }

    Reply rateCreation(Request r) {
        String me = actor(r, asParent(r));
        JsonObject c = store.find("creations", "mycreationsid", r.field("Mycreationsid"));
        if (c == null) return Reply.error("Unknown creation");
        if (!validRating(r.field("Rating"))) return Reply.error("You cannot rate 0 to any creation.");
        map(c, "ratings").addProperty(me, r.field("Rating"));
        return Reply.success("Thank you for rating", creation(c, me));
    }

    Reply deleteCreation(Request r) {
        JsonObject c = store.find("creations", "mycreationsid", r.field("Mycreationsid"));
        if (c == null) return Reply.error("Unknown creation");
        String owner = str(c, "userid");
        if (!owner.equals(r.userId().trim()) && !owner.equals(actor(r, false)))
            return Reply.error("You can only delete your own creation.");
        store.delete("creations", "mycreationsid", str(c, "mycreationsid"));
        store.delete("ccomments", "mycreationsid", str(c, "mycreationsid"));
        return Reply.success("Creation deleted", "");
    }

    JsonObject comment(JsonObject m) {
        String by = str(m, "commentedbyuserid");
        return obj("commentid", str(m, "commentid"), "commentedbyuserid", by, "comment", str(m, "comment"),
                "commenteddatetime", display(str(m, "commenteddatetime")), "username", name(by), "userimage", image(by),
                "school", school(), "usertype", grade(by), "mediatype", "text", "postimagefile", "", "postsoundfile", "",
                "postvideofile", "", "thumburl", "", "source", "", "vsourcetype", "");
    }

    Reply comments(Request r) {
        List<JsonObject> rows = store.where("ccomments", "mycreationsid", r.field("Mycreationsid"));
        rows.sort(Comparator.comparing((JsonObject m) -> str(m, "commenteddatetime"))
                .thenComparing(m -> Integer.parseInt(str(m, "commentid"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : rows) out.add(comment(m));
        return Reply.success(out.size() == 0 ? "No comments yet. Be the first to comment." : "", obj("comments", out));
    }

    Reply addComment(Request r) {
        JsonObject c = store.find("creations", "mycreationsid", r.field("Mycreationsid"));
        if (c == null) return Reply.error("Unknown creation");
        if (r.field("Comment").isEmpty()) return Reply.error("Comment should not be empty.");
        JsonObject m = obj("mycreationsid", str(c, "mycreationsid"), "commentedbyuserid", actor(r, asParent(r)),
                "comment", r.field("Comment"), "commenteddatetime", now());
        store.insert("ccomments", "commentid", m);
        JsonArray out = new JsonArray();
        out.add(comment(m));
        return Reply.success("Your comment has been posted.", obj("comments", out));
    }

    Reply deleteComment(Request r) {
        JsonObject m = store.find("ccomments", "commentid", r.field("commentid"));
        if (m == null) return Reply.error("Unknown comment");
        String by = str(m, "commentedbyuserid");
        if (!by.equals(r.userId().trim()) && !by.equals(actor(r, false)))
            return Reply.error("You can only delete your own comment.");
        store.delete("ccomments", "commentid", str(m, "commentid"));
        return Reply.success("Comment deleted", "");
    }

    Reply likedBy(Request r) {
        JsonObject c = store.find("creations", "mycreationsid", r.field("Mycreationsid"));
        if (c == null) return Reply.error("Unknown creation");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(c, "likedby")) {
            String id = str(e.getAsJsonObject(), "userid");
            out.add(obj("username", name(id), "userimage", image(id), "school", school(), "usertype", grade(id),
                    "likeddatetime", display(str(e.getAsJsonObject(), "date"))));
        }
        return Reply.success("", obj("likes", out));
    }
}
